/*
 * Runnable whose only job is to call hideNotify on the given BaseActivity when it runs.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

class BaseActivityRunnable implements Runnable {
	final BaseActivity activity;

	BaseActivityRunnable(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public void run() {
		// 隐藏通知
		activity.hideNotify();
	}
}
