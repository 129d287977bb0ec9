/*
 * Writes the ticked disease names into the disease text as a comma-joined list in option order,
 * then closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class DiseaseConfirmListener implements DialogInterface.OnClickListener {
	final DiseaseSelectClickListener picker;

	DiseaseConfirmListener(DiseaseSelectClickListener picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 将选择结果显示到文本框中
		String selected = "";

		for (int i = 0; i < picker.detail.yiliao_selected.length; i++) {
			if (picker.detail.yiliao_selected[i] == true) {
				selected += picker.diseaseOptions[i] + ",";
			} else {
				picker.detail.yiliao_TextView.setText("");
			}
		}

		if (!selected.equals("")) { // 分割selected变量的每一项的最后是","号，需要截取
			// Drops the trailing comma: with options 1 and 2 ticked, "高血压,糖尿病," becomes "高血压,糖尿病".
			// No ticks leaves the text empty.
			selected = selected.substring(0, selected.length() - 1);
			picker.detail.yiliao_TextView.setText(selected);
		} else {
			picker.detail.yiliao_TextView.setText("");
		}

		dialog.dismiss();
	}
}
