/*
 * Runnable that prepares a Looper on its own thread and starts a separate LocationPollRunnable
 * thread with the same handler. It then blocks in Looper.loop, which keeps this thread alive.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;
import android.os.Looper;

class LocationWaitRunnable implements Runnable {
   final HospitalSearchActivity activity;
   private final Handler handler;

   LocationWaitRunnable(HospitalSearchActivity searchActivity, Handler resultHandler) {
      this.activity = searchActivity;
      this.handler = resultHandler;
   }

   @Override
   public void run() {
      Looper.prepare();
      (new Thread(new LocationPollRunnable(this, this.handler))).start();
      Looper.loop();
   }
}
