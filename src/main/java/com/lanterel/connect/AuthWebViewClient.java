/*
 * Routes WebView events of an AuthDialog to its SettingsStore listener and progress dialog. On
 * each page start the listener may claim the URL, which stops the load and closes the dialog;
 * otherwise the spinner shows until the page finishes or fails, and load errors reach the listener
 * before both dialogs close.
 */
package com.lanterel.connect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 处理Web动作
 * @see WebViewClient
 */
class AuthWebViewClient extends WebViewClient {
	
	final AuthDialog dialog;

	AuthWebViewClient(final AuthDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		dialog.listener.remove(url);
		dialog.progressDialog.dismiss();
	}

	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		if(dialog.listener.contains(url) == true){
			view.stopLoading();
			dialog.dismiss();
		} else {
			super.onPageStarted(view, url, favicon);
			dialog.progressDialog.show();
		}
	}

	@Override
	public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		dialog.listener.save(errorCode, description, failingUrl);
		dialog.progressDialog.dismiss();
		dialog.dismiss();
	}
	
	@Override
    public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
    }

	
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// true stops the WebView loading the URL: level 1 closes the dialog, level 2 returns false
		// so loading continues in place, and any other level opens the URL in an outside activity.
		boolean flag = true;
		final int level = dialog.listener.getLevel(url);
		switch (level) {
		case 1:
			dialog.dismiss();
			break;
		case 2:
			flag = false;
			break;
		default:
			dialog.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		return flag;
	}

}
