/*
 * Cancel button for the disease picker. It does nothing itself, so ticks already written to
 * yiliao_selected stay set until the picker is next opened and rebuilds them from the text.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class DiseaseCancelListener implements DialogInterface.OnClickListener {
	final DiseaseSelectClickListener picker;
	DiseaseCancelListener(DiseaseSelectClickListener picker) {
		this.picker = picker;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {}
}
