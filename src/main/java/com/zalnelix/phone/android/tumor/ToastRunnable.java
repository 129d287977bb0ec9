/*
 * Defers showing a Toast built from the app's context; run it on a thread with a Looper, for
 * example by posting it to a main-thread Handler.
 */
package com.zalnelix.phone.android.tumor;

import android.widget.Toast;

class ToastRunnable implements Runnable {
    
    final App app;
    private final String message;
    private final int duration;

    ToastRunnable(App app, String message, int duration) {
      this.app = app;
      this.message = message;
      this.duration = duration;
    }

    @Override
    public void run() {
      Toast.makeText(app.context, message, duration).show();
    }
  }
