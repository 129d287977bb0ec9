/*
 * Click listener that asks the ResultActivity it was built with to save its record through
 * saveRecord.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class ResultActivityActionListener implements View.OnClickListener {

	final ResultActivity activity;
	
	ResultActivityActionListener(ResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.saveRecord();
	}
}
