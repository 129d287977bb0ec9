/*
 * Click handler that opens a multi-choice dialog of disease options, pre-checked from
 * profile.yiliao_selected. The item, confirm and cancel listeners reach that array and options
 * through this object.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class YiliaoDialogListener implements View.OnClickListener {
	 final Add_Profile profile;
	 final String[]options;
	YiliaoDialogListener(Add_Profile profile) {
		this.profile = profile;
		// Six labels, so yiliao_selected needs six entries, one per index.
		options = new String[] { "无", "高血压", "糖尿病", "肝炎", "肿瘤", "其他" };
	}

	public void onClick(View v) {
		new AlertDialog.Builder(profile).setTitle("请选择疾病情况")
				.setMultiChoiceItems(options,
						profile.yiliao_selected, new YiliaoItemListener(this))
				.setPositiveButton("确定", new YiliaoConfirmListener(this))
				.setNegativeButton("取消", new YiliaoCancelListener(this)).show();
		
	}
}
