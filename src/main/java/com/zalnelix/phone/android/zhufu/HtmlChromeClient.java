/*
 * Feeds WebView load progress into the window's progress bar and the page title into the
 * HTMLViewer's title.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class HtmlChromeClient extends WebChromeClient {
	final HTMLViewer viewer;
	
	HtmlChromeClient(HTMLViewer viewer) {
		this.viewer = viewer;
	}

	public void onProgressChanged(WebView view, int progress) {
		// Progress runs 0 to 100 but the window progress feature takes 0 to 10000, so 45 becomes
		// 4500.
		viewer.getWindow().setFeatureInt(Window.FEATURE_PROGRESS,
				progress * 100);

		// At full load, cookies are synced through CookieSyncManager and the viewer's loading
		// notice is hidden.
		if (progress == 100) {
			CookieSyncManager.getInstance().sync();
			viewer.hideNotification();
		}
	}

	public void onReceivedTitle(WebView view, String title) {
		viewer.setTitle(title);
	}
}
