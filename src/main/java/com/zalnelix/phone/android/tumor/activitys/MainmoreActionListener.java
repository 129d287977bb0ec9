/*
 * On tap, hands off to Mainmore.checkUpdate; the listener itself keeps no state.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class MainmoreActionListener implements OnClickListener{
   final Mainmore activity;

   MainmoreActionListener(Mainmore activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.checkUpdate();
   }
}
