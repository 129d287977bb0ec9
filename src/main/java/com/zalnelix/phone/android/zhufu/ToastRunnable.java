/*
 * Shows a toast with the stored message and duration on the application context when run, so it
 * can be posted to a Handler.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.Toast;

class ToastRunnable implements Runnable {
  final App app;
  private final int duration;
  private final String message;

  ToastRunnable(App app1, String s, int i) {
    app = app1;
    message = s;
    duration = i;
  }

  public void run() {
    Toast.makeText(app.mContext, message, duration).show();
  }
}
