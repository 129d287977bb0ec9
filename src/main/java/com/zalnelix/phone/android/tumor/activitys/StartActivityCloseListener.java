/*
 * Click listener that finishes the StartActivity it was built with when its view is tapped.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class StartActivityCloseListener implements View.OnClickListener {

	final StartActivity activity;
	
	StartActivityCloseListener(StartActivity activity){
		this.activity = activity;
	}
	/**
	 * 关闭该页面
	 */
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
