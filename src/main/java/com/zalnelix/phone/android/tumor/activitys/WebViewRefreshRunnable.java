/*
 * Runnable that hides WebViewActivity's loading indicator whenever it is run.
 */
package com.zalnelix.phone.android.tumor.activitys;

class WebViewRefreshRunnable implements Runnable {
	final WebViewActivity activity;
	
	WebViewRefreshRunnable(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() { 
		activity.hideLoading();
	}
}
