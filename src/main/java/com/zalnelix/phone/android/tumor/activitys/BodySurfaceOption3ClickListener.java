/*
 * Selects the third of the three options on Body_Surface: only iv3 shows its focused image, iv1
 * and iv2 go back to plain, and unit becomes 3.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import com.zalnelix.phone.android.tumor.R;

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
		activity.iv1.setImageResource(R.drawable.man);
		activity.iv2.setImageResource(R.drawable.woman);
		activity.iv3.setImageResource(R.drawable.child_focus);
		activity.unit = 3;
	}
}
