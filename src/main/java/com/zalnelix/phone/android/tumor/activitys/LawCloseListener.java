/*
 * Finishes the Law screen on any tap of the view it is attached to.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class LawCloseListener implements OnClickListener{
   final Law law;

   LawCloseListener(Law law) {
      this.law = law;
   }

   public void onClick(View v) {
      law.finish();
   }
}
