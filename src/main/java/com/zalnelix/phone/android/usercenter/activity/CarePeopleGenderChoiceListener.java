/*
 * Writes the tapped label from activity.sex into activity.gender and closes the dialog. It then
 * stores the index in activity.i so that GenderClickListener prechecks that item next time.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class CarePeopleGenderChoiceListener implements DialogInterface.OnClickListener {

	final GenderClickListener parent;

	CarePeopleGenderChoiceListener(final GenderClickListener parent) {
		this.parent = parent;
	}
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.gender.setText(parent.activity.sex[which]);
		dialog.dismiss();
		parent.activity.i = which;
	}
}
