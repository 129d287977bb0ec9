/*
 * Click listener that finishes the WHO_Third screen on any click; the clicked view is not used.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

/**
 * 关闭按钮单击事件
 */
class ThirdCloseClickListener implements View.OnClickListener {
	final WHO_Third activity;
	
	ThirdCloseClickListener(WHO_Third activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		
	}

}
