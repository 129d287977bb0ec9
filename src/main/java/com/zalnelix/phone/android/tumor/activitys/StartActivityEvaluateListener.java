/*
 * Opens EvaluateActivity and then finishes StartActivity. The start screen leaves the back stack,
 * so Back does not return to it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class StartActivityEvaluateListener implements View.OnClickListener {

	final StartActivity activity;
	
	StartActivityEvaluateListener(StartActivity activity){
		this.activity = activity;
	}
	/**
	 * 进入评测页面
	 * */
	public void onClick(View v) {
		Intent intent = new Intent(activity, EvaluateActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
