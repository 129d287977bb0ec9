/*
 * Handles a pick in the gender dialog: writes sex[which] into the profile's xingbie_TextView,
 * closes the dialog and records the chosen index in i.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class GenderPickListener implements DialogInterface.OnClickListener {
	final SexDialogListener genderHolder;

	GenderPickListener(SexDialogListener holder) {
		genderHolder = holder;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		genderHolder.profile.xingbie_TextView
				.setText(genderHolder.profile.sex[which]);
		dialog.dismiss();
		genderHolder.profile.i = which;
	}
}
