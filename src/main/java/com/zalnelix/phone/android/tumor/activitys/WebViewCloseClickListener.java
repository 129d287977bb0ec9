/*
 * Click listener that finishes the WebViewActivity on any click, regardless of the view.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class WebViewCloseClickListener implements View.OnClickListener { 
	final WebViewActivity activity;

	WebViewCloseClickListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
