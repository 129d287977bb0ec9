/*
 * Passes each click on its view to detail.popupShenGaoSelectDialog and keeps no state besides the
 * detail reference.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class ShenGaoClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;
	ShenGaoClickListener(final Health_Profile_Detail detail){
		this.detail=detail;
	}
	//显示身高窗口
	public void onClick(View v) {
			detail.popupShenGaoSelectDialog();
	}
}
