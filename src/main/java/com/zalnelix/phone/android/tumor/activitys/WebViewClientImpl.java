/*
 * Keeps every link inside the WebView and ties WebViewActivity's loading indicator to page loads,
 * showing it when a page starts and hiding it when the page finishes.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalnelix.phone.android.plugin.chat.data.ImageLoader;

class WebViewClientImpl extends WebViewClient { 
	final WebViewActivity activity;
	
	WebViewClientImpl(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) { 
		// Loading the url here and returning true makes this view handle each navigation itself
		// rather than handing it elsewhere.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onLoadResource(WebView view, String url) { 
		super.onLoadResource(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) { 
		super.onPageFinished(view, url);
		activity.hideLoading();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) { 
		super.onPageStarted(view, url, favicon);
		// The loading text is looked up by the key share_tip_data_loading through
		// ImageLoader.getString.
		activity.showLoading(ImageLoader.getString((Context) activity, "share_tip_data_loading"), 1);
	}
}
