/*
 * Shows a web page in a JavaScript-enabled WebView. In onCreate it puts up a loading dialog and
 * builds the URL from a string resource, the "type" intent extra, the OS and the app's version
 * name. ActivityWebClient drives page loading, and the back key walks the WebView's history before
 * closing the activity. isNetworkAvailable returns false and shows a centred toast when there is
 * no usable network.
 */
package com.zalnelix.phone.android.tumor.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;

public class ListView extends Activity {
	WebView webView;
	AlertDialog alertDialog;
	private String pageUrl;
	ProgressDialog loadingDialog;
	boolean webGoingBack = false;
	/**
	 * Stays "" if the package lookup fails, so the URL then ends in "version=".
	 */
	String versionName = "";

	public boolean isNetworkAvailable() {
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = conMgr.getActiveNetworkInfo();
		// A null active network is treated the same as one that is not available.
		if (info == null || !info.isAvailable()) {

			Toast toast;
			// Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; either may be null.
			NetworkInfo mobileInfo = conMgr.getNetworkInfo(0);
			NetworkInfo wifiInfo = conMgr.getNetworkInfo(1);
			// One message is shown when either connection is still CONNECTING, the other
			// otherwise.
			if ((mobileInfo != null && android.net.NetworkInfo.State.CONNECTING == mobileInfo.getState()) || (wifiInfo != null && android.net.NetworkInfo.State.CONNECTING == wifiInfo.getState())) {
				toast = Toast.makeText(this, "\u6b63\u5728\u5efa\u7acb\u7f51\u7edc\u8fde\u63a5\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", Toast.LENGTH_LONG);
			} else {
				toast = Toast.makeText(this, "\u7f51\u7edc\u8fde\u63a5\u672a\u5f00\u542f\u6216\u7f51\u7edc\u4e0d\u53ef\u7528", Toast.LENGTH_LONG);

			}
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();

			return false;
		}

		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.setContentView(R.layout.activity_list);
		loadingDialog = ProgressDialog.show(ListView.this, null, "\u6b63\u5728\u52a0\u8f7d\uff0c\u8bf7\u7a0d\u540e\u2026");
		alertDialog = (new AlertDialog.Builder(ListView.this)).create();

		Intent params = getIntent();
		// If the extra is absent, string concatenation inserts "null" into the URL.
		String type = params.getStringExtra("type");
		PackageManager manager = this.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			this.versionName = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Example: type "3" and version "1.2" append "3&os=android&version=1.2" to the resource
		// string.
		this.pageUrl = this.getString(R.string.acticle).toString() + type + "&os=android&version=" + versionName;
		Log.i("23456789", this.pageUrl);
		webView = (WebView) findViewById(R.id.web_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebViewClient(new ActivityWebClient(this));
		webView.loadUrl(this.pageUrl);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			// The flag is set before goBack so the web client can tell a back navigation from a
			// new load.
			webGoingBack = true;
			webView.goBack();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK && !webView.canGoBack()) {
			// With no history left, back closes the activity instead of the default handling.
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.b.a.a.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.b.a.a.b(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
