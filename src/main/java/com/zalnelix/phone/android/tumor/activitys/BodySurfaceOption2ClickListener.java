package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

/**
 * 计量的第2个单位
 */
class BodySurfaceOption2ClickListener implements View.OnClickListener {
	final Body_Surface activity;

	BodySurfaceOption2ClickListener(Body_Surface activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.heightIcon.setImageResource(2130838134);
		activity.weightIcon.setImageResource(2130838544);
		activity.areaIcon.setImageResource(2130837783);
		activity.unit = 2;
	}
}
