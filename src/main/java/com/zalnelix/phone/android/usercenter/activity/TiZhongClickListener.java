/*
 * Passes each click on its view to detail.popupTiZhongSelectDialog and keeps no state besides the
 * detail reference.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class TiZhongClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;
	TiZhongClickListener(final Health_Profile_Detail detail){
		this.detail=detail;
	}
	//显示体重窗口
	public void onClick(View v) {
		detail.popupTiZhongSelectDialog();
	}
}
