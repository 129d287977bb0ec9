/*
 * Callbacks of the Weibo share request for SharesinaActivity. Each outcome posts a toast runnable
 * to the UI thread, and success also finishes the activity. IO errors are wrapped in a
 * WeiboException with the same message, so one failure runnable serves both error paths.
 */
package com.zalnelix.phone.android.tumor;

import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.io.IOException;

class SharesinaRequestListener implements RequestListener {

	final SharesinaActivity activity;

	SharesinaRequestListener(SharesinaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onComplete(String response) {
		activity.runOnUiThread(new ShareSuccessRunnable(this));
		// finish is called directly after queuing the toast, so the success toast comes from a
		// finishing activity.
		activity.finish();
	}

	@Override
	public void onIOException(IOException e) {
		System.out.println(e);
		activity.runOnUiThread(new ShareFailureRunnable(this, new WeiboException(e.getMessage())));
	}

	@Override
	public void onError(WeiboException e) {
		System.out.println(e);
		activity.runOnUiThread(new ShareFailureRunnable(this, e));
	}

}
