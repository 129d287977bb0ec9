/*
 * Shows the extra history rows (babyHugeLayout and pcosLayout) only when sexFalseButton is checked
 * and hides them when sexTrueButton is; with neither checked, the rows keep their current
 * visibility.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class ExtraFieldsToggleListener implements OnClickListener{
	final EvaluateNoCheckoutActivity activity;
	ExtraFieldsToggleListener(EvaluateNoCheckoutActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// 勾选否时，显示生育情况
		if (activity.sexTrueButton.isChecked()) {
			activity.babyHugeLayout.setVisibility(View.GONE);
			activity.pcosLayout.setVisibility(View.GONE);
		} else if (activity.sexFalseButton.isChecked()) {
			activity.babyHugeLayout.setVisibility(View.VISIBLE);
			activity.pcosLayout.setVisibility(View.VISIBLE);
		}
	}
}
