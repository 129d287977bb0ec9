/*
 * Runnable that waits for LocationTracker to report a location and posts the outcome to a handler,
 * so the result is handled on that handler's thread. It checks once at the start, then polls every
 * half second for up to ten attempts, about five seconds in all.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;
import android.os.Message;

import com.zalnelix.phone.android.tumor.data.LocationTracker;
import com.zalnelix.phone.android.tumor.utils.LogUtil2;

class LocationPollRunnable implements Runnable {
   final LocationWaitRunnable waiter;
   private final Handler handler;

   LocationPollRunnable(LocationWaitRunnable locationWaiter, Handler resultHandler) {
      this.waiter = locationWaiter;
      this.handler = resultHandler;
   }

   // Polls for a location fix; sends 0 to the handler when found, 1 when it gives up.
   @Override
   public void run() {
      if(LocationTracker.getLocation() == null) {
         int attemptsLeft = 10;

         while(LocationTracker.getLocation() == null && attemptsLeft > 0) {
            try {
               // An interrupt is only logged; the loop carries on, and the attempt still counts if
               // no location has arrived.
               Thread.sleep(500L);
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

            if(LocationTracker.getLocation() == null) {
               // The logged number is the attempt index, 0 on the first miss and 9 on the last.
               LogUtil2.debug("location for the time : " + (10 - attemptsLeft));
               --attemptsLeft;
            } else {
               LogUtil2.debug("get the location success ...");
               Message successMessage = new Message();
               successMessage.what = 0;
               this.handler.sendMessage(successMessage);
               break;
            }
         }

         // This second check follows a successful break, so success sends no failure message; code
         // 1 goes out only when the location is still missing.
         if(LocationTracker.getLocation() == null) {
            LogUtil2.debug("get the location failure and time out  ...");
            Message failureMessage = new Message();
            failureMessage.what = 1;
            this.handler.sendMessage(failureMessage);
            return;
         }
      } else {
         LogUtil2.debug("get the location success ...");
         Message message = new Message();
         message.what = 0;
         this.handler.sendMessage(message);
      }

   }
}
