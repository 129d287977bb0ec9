/*
 * Starts the Law screen from Mainmore; LawCloseListener on that screen finishes it and returns
 * here.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenLawListener implements OnClickListener{
   final Mainmore activity;

   OpenLawListener(Mainmore activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      Intent intent = new Intent(activity, Law.class);
      activity.startActivity(intent);
   }
}
