/*
 * Runnable that calls hideNotification on the given activity, so hiding can be scheduled for
 * later.
 */
package com.zalnelix.phone.android.share;

class HideNotificationRunnable implements Runnable {

    final BaseActivity activity;

    HideNotificationRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideNotification();
    }

}
