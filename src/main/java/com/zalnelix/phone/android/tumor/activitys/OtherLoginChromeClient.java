/*
 * Shows WebView load progress in the login title; for example, 45 appears as 45% after the loading
 * prefix. Received page titles are ignored, so they do not replace that text.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class OtherLoginChromeClient extends WebChromeClient {

	final OtherLogin login;
	
	OtherLoginChromeClient(OtherLogin login){
		this.login = login;
	}
	public void onProgressChanged(WebView view, int newProgress) {
		login.titleView.setText("加载..." + newProgress + "%");
	}

	public void onReceivedTitle(WebView view, String title) {
	}
}
