/*
 * Keeps navigation inside the WebView and ties page loads to the activity's notice: a loading
 * notice at page start, hidden again at page finish.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnelix.phone.android.util.ResourceUtils;

class WebViewPageClient extends WebViewClient {
	final WebViewActivity activity;
	
	WebViewPageClient(WebViewActivity activity) {
		this.activity = activity;
	}
	
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.hideNotification();
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showProgressNotification(ResourceUtils.getString((Context) activity, "share_tip_data_loading"), 1);
	}

	/**
	 * Loading the URL here and returning true keeps every followed link in this same WebView
	 * instead of handing it to another app.
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
