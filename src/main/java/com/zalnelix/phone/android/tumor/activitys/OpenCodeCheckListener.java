/*
 * Starts Code_Check_Activity from Mainmore with a bare intent, so the new screen gets no extras
 * from this one.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenCodeCheckListener implements OnClickListener {
   final Mainmore activity;

   OpenCodeCheckListener(Mainmore activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      Intent intent = new Intent(activity, Code_Check_Activity.class);
      activity.startActivity(intent);
   }
}
