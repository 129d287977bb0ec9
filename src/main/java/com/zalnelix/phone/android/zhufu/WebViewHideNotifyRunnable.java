/*
 * Runnable that hides the WebViewActivity notification, so the hide can be posted to run later.
 */
package com.zalnelix.phone.android.zhufu;

class WebViewHideNotifyRunnable implements Runnable {
	final WebViewActivity activity;
	
	WebViewHideNotifyRunnable(WebViewActivity activity) {
		this.activity = activity;
	}

	public void run() {
		activity.hideNotification();
	}
}
