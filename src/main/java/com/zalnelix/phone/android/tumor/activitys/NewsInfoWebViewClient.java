package com.zalnelix.phone.android.tumor.activitys;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * Shows a progress dialog while the news page loads and an error dialog on failure.
 */
class NewsInfoWebViewClient extends WebViewClient {

	final NewsInfo info;
	
	NewsInfoWebViewClient(NewsInfo info){
		this.info = info;
	}
	/**
	 * 加载页面资源时触发
	 */
	public void onLoadResource(WebView view, String url) {
		// Only one dialog is created, and none once the page has finished loading.
		if (info.progressDialog == null && !info.pageLoaded) {
			info.progressDialog = ProgressDialog.show(info, null, "正在加载，请稍后…");
			info.progressDialog.show();
		}
		
	}

	/**
	 * A page that starts loading, such as a followed link, shows the dialog again.
	 */
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		info.pageLoaded = false;
	}

	/**
	 * 网页加载完成时销毁对话框
	 */
	public void onPageFinished(WebView view, String url) {
		if (info.progressDialog != null && info.progressDialog.isShowing()) {
			info.progressDialog.dismiss();
			info.progressDialog = null;
		}
		info.pageLoaded = true;
	}

	/**
	 * 控件加载错误时触发
	 */
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(info, "网页加载出错！", Toast.LENGTH_LONG).show();

		info.alertDialog.setTitle("加载出错");
		info.alertDialog.setMessage(description);
		// Confirming the error goes back in the web view's history.
		info.alertDialog.setButton("确定", new NewsInfoErrorDialogListener(this));
		info.alertDialog.show();
	}
}
