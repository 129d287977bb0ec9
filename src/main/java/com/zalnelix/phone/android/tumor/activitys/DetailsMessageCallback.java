/*
 * Handles messages posted to the hospital-details screen. Message 1 fills the pages, shows the
 * dialog, fills the third page view with the description and starts a HospitalDetailsLoadTask.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class DetailsMessageCallback implements Handler.Callback {
   final HospitalDetails details;

   DetailsMessageCallback(HospitalDetails details) {
      this.details = details;
   }

   @Override
   public boolean handleMessage(Message message) {
      // Case 1 has no break, so it runs on into the default branch and handleMessage returns false
      // for every message.
      switch(message.what) {
      case 1:
         Log.e(this.details.tag, "inittab");
         this.details.fillPages();
         this.details.dialog.show();
         this.details.fillDescription((View)this.details.pageViews.get(2));
         (new HospitalDetailsLoadTask(this.details)).execute(new Void[0]);
      default:
         return false;
      }
   }
}
