/*
 * Click listener that closes the owning Calculator activity by calling finish on it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class CalculatorBackListener implements View.OnClickListener {
	final Calculator owner;

	CalculatorBackListener(Calculator owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.finish();
	}
}
