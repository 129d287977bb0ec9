/*
 * Keeps profile.baolu_selected in step with each check or uncheck in the dialog, at the clicked
 * index, before any button is pressed.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class BaoluItemListener implements DialogInterface.OnMultiChoiceClickListener {
	final BaoluDialogListener owner;

	BaoluItemListener(BaoluDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (isChecked) {
			owner.profile.baolu_selected[which]=true;
		}
		else{
			owner.profile.baolu_selected[which]=false;
		}
		
	}
}
