/*
 * Keeps profile.canji_selected in step with each check or uncheck in the dialog, at the clicked
 * index, before any button is pressed.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class CanjiItemListener implements DialogInterface.OnMultiChoiceClickListener {
	final CanjiDialog owner;

	CanjiItemListener(CanjiDialog owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (isChecked) {
			owner.profile.canji_selected[which]=true;
		}
		else{
			owner.profile.canji_selected[which]=false;
		}
		
	}
}
