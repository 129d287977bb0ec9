/*
 * Displays a web page in a WebView, loaded from the intent's data URI or restored from saved
 * state. onCreate configures the view and starts loading with a loading notice. The lifecycle
 * methods start and stop cookie syncing, stop loading on stop and destroy the view on destroy, all
 * on the WebView that createContentView creates.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.util.ResourceUtils;

public class HTMLViewer extends BaseActivity {
	static final String TAG = "HTMLViewer";
	/**
	 * Assigned only in createContentView, which must have run before onCreate configures it below.
	 */
	private WebView mWebView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The sync manager must exist before onResume and onStop call getInstance.
		CookieSyncManager.createInstance(this);

		enableLeftButton(ResourceUtils.getResourceId(this, "drawable", "share_back"), null);

		mWebView.setWebChromeClient(new HtmlChromeClient(this));

		final WebSettings settings = mWebView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);

		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);

		// Saved state takes priority over the intent, so a recreated activity resumes its page
		// instead of reloading the intent's URL.
		if (savedInstanceState != null) {
			mWebView.restoreState(savedInstanceState);
		} else {
			// Otherwise use the intent passed to us
			final Intent intent = getIntent();
			if (intent.getData() != null) {
				final Uri data = intent.getData();
				final String scheme = data.getScheme();

				String url = data.toString();

				// If this is a local file, we need to load from the filesystem
				// via a special provider
				if ("file".equals(scheme)) {
					url = "content://com.android.htmlfileprovider" + data.getEncodedPath();
				}

				final String mime = intent.getType();
				// A MIME type becomes a query: type text/html turns url into url?text/html.
				if (mime != null) {
					url = url + "?" + mime;
				}

				mWebView.loadUrl(url);
				showProgressNotification(ResourceUtils.getString(this, "share_tip_data_loading"));
			}
		}
	}

	
	protected void onResume() {
		super.onResume();
		CookieSyncManager.getInstance().startSync();
	}

	protected void onSaveInstanceState(final Bundle outState) {
		mWebView.saveState(outState);
	}

	
	protected void onStop() {
		super.onStop();
		CookieSyncManager.getInstance().stopSync();
		mWebView.stopLoading();
	}

	
	protected void onDestroy() {
		super.onDestroy();
		mWebView.destroy();
	}

	@Override
	public View createContentView() {
		mWebView = new WebView(this);
		return mWebView;
	}
}
