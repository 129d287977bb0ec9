/*
 * Wraps ShareTabActivity.hideNotification in a Runnable so the call can be posted or scheduled.
 */
package com.zalnelix.phone.android.zhufu;

class HideNotificationRunnable implements Runnable {
  final ShareTabActivity activity;

  HideNotificationRunnable(ShareTabActivity sharetabactivity) {
    activity = sharetabactivity;
  }

  public void run() {
    activity.hideNotification();
  }
}
