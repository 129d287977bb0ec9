/*
 * Click listener that finishes its BaseTabActivity on any click; the clicked view is not used.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class BaseTabCloseClickListener implements View.OnClickListener {
	final BaseTabActivity activity;
	
	BaseTabCloseClickListener(BaseTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) { 
		activity.finish();
	}
}
