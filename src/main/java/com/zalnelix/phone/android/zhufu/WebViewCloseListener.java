/*
 * Close button that finishes the WebViewActivity.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {
	final WebViewActivity activity;
	
	WebViewCloseListener(WebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
