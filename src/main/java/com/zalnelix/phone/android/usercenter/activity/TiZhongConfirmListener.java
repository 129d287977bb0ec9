/*
 * Confirms the weight dialog on Add_Profile: it shows lowestTiZhong with the 斤 unit, so 120 reads
 * "120斤", and copies it into nu_tizhong.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

/**
 * 体重选择确认按钮监听类
 */
class TiZhongConfirmListener implements DialogInterface.OnClickListener {

	final Add_Profile profile;

	TiZhongConfirmListener(Add_Profile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		profile.tizhong_TextView.setText(profile.lowestTiZhong
				+ "斤");
		profile.nu_tizhong = profile.lowestTiZhong;

	}

}
