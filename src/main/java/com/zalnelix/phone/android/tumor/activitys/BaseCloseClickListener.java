/*
 * Click listener that closes the BaseActivity it was built with, whichever view fires the click.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

public class BaseCloseClickListener implements View.OnClickListener {
	final BaseActivity activity;
	
	public BaseCloseClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) { 
		activity.finish();
	} 
}
