/*
 * Handles a pick in the blood-type dialog: shows the chosen xuexing_arr entry in the profile's
 * xuexing_TextView, and stores its index in j so the next dialog preselects it.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class BloodTypeSelectListener implements DialogInterface.OnClickListener {
	final BloodTypeClickListener bloodTypeClick;

	BloodTypeSelectListener(BloodTypeClickListener btClick) {

		this.bloodTypeClick = btClick;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		bloodTypeClick.addProfile.xuexing_TextView
				.setText(bloodTypeClick.addProfile.xuexing_arr[which]);
		bloodTypeClick.addProfile.j = which;
		dialog.dismiss();
	}

}
