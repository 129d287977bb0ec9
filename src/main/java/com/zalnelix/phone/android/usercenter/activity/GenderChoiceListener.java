/*
 * Handles a pick in the gender dialog: the chosen label from detail.sex goes into the gender text,
 * the dialog closes, and detail.i records the picked index.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class GenderChoiceListener implements DialogInterface.OnClickListener {
	final GenderPickClickListener picker;

	GenderChoiceListener(GenderPickClickListener picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		picker.detail.xingbie_TextView.setText(picker.detail.sex[which]);
		dialog.dismiss();
		picker.detail.i = which;
	}
}
