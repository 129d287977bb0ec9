/*
 * Copies each tick in the disease picker into detail.yiliao_selected at the same index, so the
 * array follows the boxes while the dialog is open.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class DiseaseChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final DiseaseSelectClickListener picker;

	DiseaseChoiceListener(DiseaseSelectClickListener picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		if (isChecked) { // 选择
			picker.detail.yiliao_selected[which] = true;
		} else { // 取消选择
			picker.detail.yiliao_selected[which] = false;
		}
	}
}
