package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

/**
 * 计量的第3个单位
 */
class BodySurfaceOption3ClickListener implements View.OnClickListener {
	final Body_Surface activity;

	BodySurfaceOption3ClickListener(Body_Surface activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.heightIcon.setImageResource(2130838134);
		activity.weightIcon.setImageResource(2130838543);
		activity.areaIcon.setImageResource(2130837784);
		activity.unit = 3;
	}
}
