package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

/**
 * 计量的第1个单位
 */
class BodySurfaceOption1ClickListener implements View.OnClickListener {
	final Body_Surface activity;

	BodySurfaceOption1ClickListener(Body_Surface activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.heightIcon.setImageResource(2130838135);
		activity.weightIcon.setImageResource(2130838543);
		activity.areaIcon.setImageResource(2130837783);
		activity.unit = 1;
	}
}
