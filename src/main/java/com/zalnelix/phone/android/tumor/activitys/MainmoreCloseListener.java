/*
 * Finishes the Mainmore screen on tap, returning to the activity below it in the back stack.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class MainmoreCloseListener implements OnClickListener{
   final Mainmore activity;

   MainmoreCloseListener(Mainmore activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.finish();
   }
}
