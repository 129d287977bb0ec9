/*
 * Selects the second of the three options on Body_Surface: only iv2 shows its focused image, iv1
 * and iv3 go back to plain, and unit becomes 2.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import com.zalnelix.phone.android.tumor.R;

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
		activity.iv1.setImageResource(R.drawable.man);
		activity.iv2.setImageResource(R.drawable.woman_focus);
		activity.iv3.setImageResource(R.drawable.child);
		activity.unit = 2;
	}
}
