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
		activity.iv1.setImageResource(2130838134);
		activity.iv2.setImageResource(2130838543);
		activity.iv3.setImageResource(2130837784);
		activity.unit = 3;
	}
}
