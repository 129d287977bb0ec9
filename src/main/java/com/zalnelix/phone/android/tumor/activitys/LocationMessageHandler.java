/*
 * Handler callback that starts the hospital search once a location is available. Message 0 sets up
 * the filter buttons and then runs a HospitalSearchTask. Other codes are ignored, and the message
 * is never marked as handled.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;
import android.os.Message;

import com.zalnelix.phone.android.tumor.utils.LogUtil2;

class LocationMessageHandler implements Handler.Callback {
   final HospitalSearchActivity activity;

   LocationMessageHandler(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public boolean handleMessage(Message message) {
      switch(message.what) {
      case 0:
         LogUtil2.debug(" begin to query around data...");
         this.activity.initFilterButtons();
         (new HospitalSearchTask(this.activity)).execute(new String[0]);
         break;
      default:
         break;
      }

      return false;
   }
}
