/*
 * Writes the tapped blood-type label into activity.blood and stores its index in activity.j, which
 * CarePeopleBloodTypeClickListener uses to precheck that item the next time.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class BloodTypeChoiceListener implements DialogInterface.OnClickListener {
   
	final CarePeopleBloodTypeClickListener parent;

	BloodTypeChoiceListener(CarePeopleBloodTypeClickListener parent) {
		this.parent = parent;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.blood.setText(parent.activity.xuexing_arr[which]);
		parent.activity.j = which;
		dialog.dismiss();
	}
}
