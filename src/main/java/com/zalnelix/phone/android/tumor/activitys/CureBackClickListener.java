/*
 * Finishes the cure category screen when the attached back view is clicked.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class CureBackClickListener implements View.OnClickListener {

	final CureSecondActivity activity;
	
	CureBackClickListener(CureSecondActivity cureSecondActivity) {
		this.activity = cureSecondActivity;
		
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
