/*
 * Commits the weight last set by WeightSeekBarListener, lowestTiZhong, to the weight text in 斤 and
 * to nu_tizhong when the dialog is confirmed.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class WeightConfirmListener implements DialogInterface.OnClickListener {
	final Health_Profile_Detail detail;

	WeightConfirmListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		detail.tizhong_TextView.setText(detail.lowestTiZhong + "斤");
		detail.nu_tizhong = detail.lowestTiZhong;
	}
}
