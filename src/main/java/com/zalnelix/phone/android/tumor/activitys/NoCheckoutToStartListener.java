/*
 * Returns from the no-checkout evaluation to StartActivity and finishes the current activity, so
 * it is removed from the back stack rather than left beneath the new screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class NoCheckoutToStartListener implements OnClickListener{

	final EvaluateNoCheckoutActivity activity;
	
	NoCheckoutToStartListener(EvaluateNoCheckoutActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,StartActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}


}
