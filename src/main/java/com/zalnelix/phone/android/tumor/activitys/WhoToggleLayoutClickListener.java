/*
 * Shows or hides the description layout of the WHO screen, flipping between GONE and VISIBLE on
 * each tap.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.tumor.R;

/**
 * 切换简介部分显隐的单击事件
 */
class WhoToggleLayoutClickListener implements View.OnClickListener {
	final WHO_Third activity;
	
	WhoToggleLayoutClickListener(WHO_Third activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Looked up on every click, so R.id.description must be in the current content view.
		LinearLayout descriptionLayout = (LinearLayout) activity.findViewById(R.id.description);
		if(descriptionLayout.getVisibility() == View.GONE) {
			descriptionLayout.setVisibility(View.VISIBLE);
		} else {
			descriptionLayout.setVisibility(View.GONE);
		}
	}
}
