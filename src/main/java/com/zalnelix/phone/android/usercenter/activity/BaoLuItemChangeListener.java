/*
 * Copies each checkbox toggle into detail.baolu_selected at the tapped position, so the confirm
 * handler reads the dialog's current choices from that array.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class BaoLuItemChangeListener implements DialogInterface.OnMultiChoiceClickListener {
	final BaoLuClickListener parent; 
	BaoLuItemChangeListener(final BaoLuClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (isChecked)
			parent.detail.baolu_selected[which] = true;
		else
			parent.detail.baolu_selected[which] = false;
	}
}
