/*
 * Copies each checkbox toggle into detail.canji_selected at the tapped position, so the confirm
 * handler reads the dialog's current choices from that array.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class CanJiItemChangeListener implements DialogInterface.OnMultiChoiceClickListener {
	final CanJiClickListener parent;
	CanJiItemChangeListener(final CanJiClickListener parent) {
		this.parent = parent;
	}
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if(isChecked)
			parent.detail.canji_selected[which]=true;
		else
			parent.detail.canji_selected[which]=false;
	}
}
