/*
 * Dialog button listener that opens the system location source settings screen. If starting that
 * screen throws, for example when no activity handles the action, the exception is only logged.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalnelix.phone.android.tumor.utils.LogUtil2;

class LocationSettingsListener implements DialogInterface.OnClickListener {
   final HospitalSearchActivity activity;

   LocationSettingsListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
         this.activity.startActivity(intent);
      } catch (Exception e) {
         LogUtil2.errorWithStack(e.toString());
      }

   }
}
