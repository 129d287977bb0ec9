/*
 * Opens the multi-choice disease picker. The flags in detail.yiliao_selected are cleared, then
 * rebuilt from the comma list in the disease text, then handed to the dialog. The dialog's tick,
 * confirm and cancel listeners get this picker so they can reach the screen and the option names.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class DiseaseSelectClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;
	/**
	 * Option labels, index for index with detail.yiliao_selected. The loops here and in
	 * DiseaseConfirmListener index one array by the other's positions, so both must hold the same
	 * count.
	 */
	final String[] diseaseOptions;

	DiseaseSelectClickListener(Health_Profile_Detail detail) {
		this.detail = detail;
		this.diseaseOptions = new String[] { "无", "高血压", "糖尿病", "肝炎", "肿瘤",
				"其他" };
	}

	@Override
	public void onClick(View v) {
		// 解析文本中的字符串，解析array，然后设置选中项
		for (int j = 0; j < detail.yiliao_selected.length; j++) {
			detail.yiliao_selected[j] = false;
		}
		if (!detail.yiliao_TextView.getText().equals("")) {
			String[] selectedStr = detail.yiliao_TextView.getText().toString()
					.split(",");
			// Names in the text switch their flags on; the flags were cleared above.
			for (int i = 0; i < selectedStr.length; i++) {
				for (int j = 0; j < diseaseOptions.length; j++) {
					if (diseaseOptions[j].equals(selectedStr[i])) {
						detail.yiliao_selected[j] = true;
					}
				}
			}
		}

		new AlertDialog.Builder(detail).setTitle("请选择疾病情况")
				.setMultiChoiceItems(diseaseOptions, detail.yiliao_selected,
						new DiseaseChoiceListener(this))
				.setPositiveButton("确定", new DiseaseConfirmListener(this))
				.setNegativeButton("取消", new DiseaseCancelListener(this)).show();
	}
}
