/*
 * Click listener that finishes the TNM_List activity it was built with when tapped.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class TNMListCloseListener implements View.OnClickListener {

	final TNM_List list;
	
	TNMListCloseListener(TNM_List list){
		this.list = list;
	}
	
	/**
	 * 关闭按钮点击的监听事件
	 */
	public void onClick(View v) {
		list.finish();
	}
}
