/*
 * Opens EvaluateNoCheckoutActivity and finishes StartActivity in the same click, so Back from the
 * new screen skips the start screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class StartActivityNoCheckoutListener implements View.OnClickListener {

	final StartActivity activity;
	
	StartActivityNoCheckoutListener(StartActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(activity, EvaluateNoCheckoutActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
