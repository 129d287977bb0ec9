/*
 * Click listener that closes SearchDoctorResultActivity, the same job BaseFinishClickListener does
 * for BaseActivity.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final SearchDoctorResultActivity activity;

	FinishClickListener(SearchDoctorResultActivity searchDoctorResultActivity) {
		activity = searchDoctorResultActivity;
	}

	@Override
	public void onClick(View v) {
		// 关闭activity
		activity.finish();
	}
}
