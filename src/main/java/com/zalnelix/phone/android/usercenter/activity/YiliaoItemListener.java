/*
 * Keeps profile.yiliao_selected in step with each check or uncheck in the dialog, at the clicked
 * index, before any button is pressed.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class YiliaoItemListener implements DialogInterface.OnMultiChoiceClickListener {
	final YiliaoDialogListener owner;

	YiliaoItemListener(YiliaoDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (isChecked) {
			owner.profile.yiliao_selected[which]=true;
		}
		else{
			owner.profile.yiliao_selected[which]=false;
		}
		
	}
}
