/*
 * Commits the waist value last set by WaistSeekBarListener, lowestYaoWei, to the waist text and to
 * nu_yaowei when the dialog is confirmed.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class WaistConfirmListener implements DialogInterface.OnClickListener {
	final Health_Profile_Detail detail;

	WaistConfirmListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		detail.yaowei_TextView.setText(detail.lowestYaoWei + "厘米");
		detail.nu_yaowei = detail.lowestYaoWei;
	}
}
