/*
 * Copies each checkbox toggle into detail.guomin_selected at the tapped position, so the confirm
 * handler reads the dialog's current choices from that array.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class GuoMinItemChangeListener implements DialogInterface.OnMultiChoiceClickListener {
	final GuoMinClickListener parent;
	GuoMinItemChangeListener(final GuoMinClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (isChecked)
			parent.detail.guomin_selected[which] = true;
		else
			parent.detail.guomin_selected[which] = false;
	}
}
