/*
 * Selects the first of the three options on Body_Surface: only iv1 shows its focused image, iv2
 * and iv3 go back to plain, and unit becomes 1.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import com.zalnelix.phone.android.tumor.R;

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
		activity.iv1.setImageResource(R.drawable.man_focus);
		activity.iv2.setImageResource(R.drawable.woman);
		activity.iv3.setImageResource(R.drawable.child);
		// Unit is set after the icons are swapped, and it always matches the option's position, so
		// it is 1 here.
		activity.unit = 1;
	}
}
