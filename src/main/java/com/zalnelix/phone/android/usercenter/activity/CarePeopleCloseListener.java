/*
 * Closes the person-info page by finishing that activity when its bound view is clicked.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class CarePeopleCloseListener implements View.OnClickListener {
	final CarePeoPleInfoActivity activity;
	CarePeopleCloseListener(final CarePeoPleInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();

	}
}
