/*
 * Click handler that opens a multi-choice dialog of drug options, pre-checked from
 * profile.guomin_selected. The item, confirm and cancel listeners reach that array and options
 * through this object.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class GuominDialogListener implements View.OnClickListener {
	 final Add_Profile profile;
	 final String[]options;
	GuominDialogListener(Add_Profile profile) {
		this.profile = profile;
		// Five labels, so guomin_selected needs five entries, one per index.
		options = new String[] { "无", "青霉素", "磺胺", "链霉素", "其他" };
	}

	public void onClick(View v) {
		new AlertDialog.Builder(profile).setTitle("请选择过敏药物")
				.setMultiChoiceItems(options,
						profile.guomin_selected, new GuominItemListener(this))
				.setPositiveButton("确定", new GuominConfirmListener(this))
				.setNegativeButton("取消", new GuominCancelListener(this)).show();
		
	}
}
