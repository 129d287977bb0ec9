/*
 * Runnable that, when run, asks the held BaseActivity to hide its bottom layout; it keeps no other
 * state.
 */
package com.zalnelix.phone.android.tumor.activitys;

class BaseActivityRunnable implements Runnable {
	final BaseActivity activity;

	BaseActivityRunnable(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideBottomLayout();

	}
}
