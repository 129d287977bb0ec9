/*
 * Hosts a login page in a WebView. The page address comes from the "input_url" extra, with
 * "&channel=android" appended, and a script string comes from "input_js". onCreate requests the
 * progress window feature, reads both extras, sets the layout and back button, and then calls
 * initWebView. initWebView installs view and chrome clients that receive this activity, turns off
 * file access and saved passwords or form data, and scales the page by screen width. The lifecycle
 * overrides only pass through to super, and resultUrl and resultData start null.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;

public class OtherLogin extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws
		// AndroidRuntimeException.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		Intent intent = this.getIntent();
		// Read before initWebView, which builds the load URL from it.
		inputUrl = intent.getStringExtra("input_url");
		inputJs = intent.getStringExtra("input_js");

		this.setContentView(R.layout.otherlogin);

		showBackButton();

		initWebView();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public static final String URL_PREFIX = "http://";
	public static final String SENTINEL_URL_NEG1 = "http://-1";
	public static final String SENTINEL_URL_NEG2 = "http://-2";
	public static final String SENTINEL_URL_NEG7 = "http://-7";
	public static final String SENTINEL_URL_NEG6 = "http://-6";
	public static final String SENTINEL_URL_ZERO = "http://0";

	WebView webView;
	public String resultUrl = null;
	public String resultData = null;
	String inputUrl = null;
	String inputJs = null;
	TextView titleView = null;

	/**
	 * Needs setContentView done and inputUrl already read.
	 */
	private void initWebView() {
		titleView = (TextView) findViewById(R.id.title);
		webView = (WebView) findViewById(R.id.information_web);
		webView.setWebViewClient(new OtherLoginWebViewClient(this));
		webView.setWebChromeClient(new OtherLoginChromeClient(this));

		webView.requestFocus();

		final WebSettings webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setJavaScriptEnabled(true);
		// No file access, and no saved passwords or form data, for the login page.
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(false);
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);

		// 设置默认字体大小
		webSettings.setDefaultFontSize(30);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webSettings.setSupportZoom(true);
		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		int initialScale = 90;
		// Narrow screens get a smaller initial zoom: 360 pixels wide gives 30%, and 720 gives 90%.
		if (screenWidth < 400) {
			initialScale = 30;
		}
		webView.setInitialScale(initialScale);
		webView.setHorizontalScrollBarEnabled(false);
		// "&channel=android" is appended with "&", so inputUrl is expected to carry a query
		// already: "…/login?a=1" becomes "…/login?a=1&channel=android". A missing extra loads
		// "null&channel=android".
		webView.loadUrl(inputUrl + "&channel=android");
	}

}
