/*
 * Shows the share-failure toast with the WeiboException message inserted into the text;
 * SharesinaRequestListener posts it through runOnUiThread so the toast is made on the UI thread.
 */
package com.zalnelix.phone.android.tumor;

import android.widget.Toast;

import com.weibo.sdk.android.WeiboException;

class ShareFailureRunnable implements Runnable {

	final SharesinaRequestListener listener;
	
	private final WeiboException e;
	
	ShareFailureRunnable(SharesinaRequestListener listener, WeiboException e) {
		this.listener = listener;
		this.e = e;
	}

	@Override
	public void run() {
		Toast.makeText(listener.activity, String.format("分享失败:%s", e.getMessage()), Toast.LENGTH_LONG).show();
    }

}
