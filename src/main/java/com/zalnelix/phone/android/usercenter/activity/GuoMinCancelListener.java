/*
 * Handler for the negative button of the allergy-drug dialog. It does nothing, so the text view
 * keeps its last confirmed value.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class GuoMinCancelListener implements DialogInterface.OnClickListener {
	final GuoMinClickListener parent;

	GuoMinCancelListener(GuoMinClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
