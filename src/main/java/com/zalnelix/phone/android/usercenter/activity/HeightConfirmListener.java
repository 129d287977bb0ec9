/*
 * Commits the height last set by the seek bar, LowestPrice, to the height text and to nu_shengao
 * when the dialog is confirmed.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class HeightConfirmListener implements DialogInterface.OnClickListener {
	final Health_Profile_Detail detail;

	HeightConfirmListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		detail.shengao_TextView.setText(detail.LowestPrice + "厘米");
		detail.nu_shengao = detail.LowestPrice;
	}
}
