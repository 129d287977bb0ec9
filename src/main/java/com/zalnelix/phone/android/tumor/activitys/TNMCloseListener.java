/*
 * Click listener that finishes the TNM activity it was built with.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class TNMCloseListener implements View.OnClickListener {
	final TNM tnm;
	
	TNMCloseListener(TNM tnm){
		this.tnm = tnm;
	}
	
	public void onClick(View v) {
		tnm.finish();
	}
}
