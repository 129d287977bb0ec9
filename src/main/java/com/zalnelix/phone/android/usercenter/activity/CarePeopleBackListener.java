/*
 * Closes UserCarePeopleActivity when its back view is clicked.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class CarePeopleBackListener implements View.OnClickListener {
	final UserCarePeopleActivity activity;
	CarePeopleBackListener(final UserCarePeopleActivity activity){
		this.activity =activity;
	}
	public void onClick(View v) {
		activity.finish();
		
	}
}
