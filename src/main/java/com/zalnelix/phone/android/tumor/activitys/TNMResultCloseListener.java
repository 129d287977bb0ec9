/*
 * Click listener that finishes the TNM_Result activity it was built with when tapped.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class TNMResultCloseListener implements View.OnClickListener {

	final TNM_Result result;
	
	TNMResultCloseListener(TNM_Result result){
		this.result = result;
	}
	
	/**
	 * 关闭该页面
	 */
	public void onClick(View v) {
		result.finish();
	}
}
