/*
 * Passes each click on its view to detail.popupYaoWeiSelectDialog and keeps no state besides the
 * detail reference.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class YaoWeiClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;
	YaoWeiClickListener(final Health_Profile_Detail detail) {
		this.detail = detail;
	}
	//显示腰围窗口
	public void onClick(View v) {
		detail.popupYaoWeiSelectDialog();
	}
}
