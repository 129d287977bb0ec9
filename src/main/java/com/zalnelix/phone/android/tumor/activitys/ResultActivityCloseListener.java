/*
 * Click listener that finishes the ResultActivity it was built with, closing that screen when
 * tapped.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class ResultActivityCloseListener implements View.OnClickListener {

	final ResultActivity activity;
	
	ResultActivityCloseListener(ResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
