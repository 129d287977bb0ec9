/*
 * Watches a login WebView and turns special result URLs into an activity result before closing the
 * login screen. After every page finishes, login.inputJs is loaded into the view and the URL
 * prefix is checked. -1 gives RESULT_OK, -2 gives -2, -7 gives -3 and -6 gives -4. A 0 prefix
 * carries a user id and a user name back with code 999. The other callbacks pass through to
 * WebViewClient or do nothing.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;
import android.app.Activity;

class OtherLoginWebViewClient extends WebViewClient {
	
	final OtherLogin login;
	
	OtherLoginWebViewClient(OtherLogin login){
		this.login = login;
	}
	
	public void onLoadResource(WebView view, String url) {
		super.onLoadResource(view, url);
	}

	public void onPageFinished(WebView view, String url) {
		login.webView.loadUrl(login.inputJs);

		if (url.startsWith("http://-1") || url.startsWith("http://-2") || url.startsWith("http://-7")
				|| url.startsWith("http://-6") || url.startsWith("http://0")) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			if (url.startsWith("http://-1")) {
				login.setResult(Activity.RESULT_OK, intent);
			} else if (url.startsWith("http://-2")) {
				login.setResult(-2, intent);
			} else if (url.startsWith("http://-7")) {
				login.setResult(-3, intent);
			} else if (url.startsWith("http://-6")) {
				login.setResult(-4, intent);
			} else if (url.startsWith("http://0")) {
				String params = url.replace("http://0/?", "");
				if (params != null) {
					String[] pArray = params.split("&");
					if (pArray.length == 2) {
						login.resultUrl = pArray[0];
						if (pArray[1] != null) {
							login.resultData = URLDecoder.decode(pArray[1]);
						}
						
						bundle.putString("uid", login.resultUrl);
						bundle.putString("uname", login.resultData);
						
						login.setResult(999, intent);
					}
				}
			}
			intent.putExtras(bundle);
			login.finish();
		}
		super.onPageFinished(view, url);
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return super.shouldOverrideUrlLoading(view, url);
	}
}
