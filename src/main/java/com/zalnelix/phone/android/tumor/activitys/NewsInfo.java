/*
 * Shows one news article in a WebView. onCreate first reads the "url" extra, then sets the title
 * and opens a blocking progress dialog, and last URL-encodes the extra into a fixed page template
 * and loads it through NewsInfoWebViewClient. initWebView must run after readUrlExtra, because it
 * formats the template from url.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;

import com.zalnelix.phone.android.tumor.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;

public class NewsInfo extends BaseActivity {

	public String url = null;
	ProgressDialog progressDialog;
	AlertDialog alertDialog;
	WebView webView = null;
	boolean pageLoaded = false;

	public void readUrlExtra() {
		url = getIntent().getStringExtra("url");
	}

	public void initTitleAndLoading() {
		setTitleText("医学新闻");
		showBackButton();
		// Kept in a field so it can be dismissed after this method returns.
		progressDialog = ProgressDialog.show(this, null, "正在加载，请稍后…");
	}

	public void initWebView() {

		webView = (WebView) findViewById(R.id.web_info);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		String template = "http://image.tumorapp.example/image/tumor_html/{0}";
		try {
			// The extra is encoded before it fills {0}: "a/b c" becomes "a%2Fb+c". A null extra
			// yields "", which loads the bare template directory.
			template = MessageFormat.format(template, url == null ? ""
					: URLEncoder.encode(url, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, template keeps its literal {0} and that unformatted URL is
			// loaded.
			e.printStackTrace();
		}
		webView.setWebViewClient(new NewsInfoWebViewClient(this));
		webView.loadUrl(template);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_info);
		readUrlExtra();
		initTitleAndLoading();
		initWebView();
	}
}
