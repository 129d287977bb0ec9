/*
 * Keeps profile.guomin_selected in step with each check or uncheck in the dialog, at the clicked
 * index, before any button is pressed.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class GuominItemListener implements DialogInterface.OnMultiChoiceClickListener {
	final GuominDialogListener owner;

	GuominItemListener(GuominDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (isChecked) {
			owner.profile.guomin_selected[which]=true;
		}
		else{
			owner.profile.guomin_selected[which]=false;
		}
		
	}
}
