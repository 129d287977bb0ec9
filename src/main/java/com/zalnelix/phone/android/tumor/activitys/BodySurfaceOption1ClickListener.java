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
		activity.iv1.setImageResource(2130838135);
		activity.iv2.setImageResource(2130838543);
		activity.iv3.setImageResource(2130837783);
		activity.unit = 1;
	}
}
