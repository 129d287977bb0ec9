/*
 * Opens a single-choice gender dialog whose preselected row is detail.i, set from the current
 * text. GenderChoiceListener writes the pick back.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class GenderPickClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;

	GenderPickClickListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		// 首先根据用户选择的性别来判断选中哪一项，然后显示单选对话框
		String selectedGender = detail.xingbie_TextView.getText()
				.toString();
		// Text other than the two labels leaves detail.i as it was, so the last pick stays
		// selected.
		if (selectedGender.equals("男")) {
			detail.i = 0;
		} else if (selectedGender.equals("女")) {
			detail.i = 1;
		}

		new AlertDialog.Builder(detail).setTitle("请选择您的性别")
				.setSingleChoiceItems(detail.sex, detail.i,
						new GenderChoiceListener(this))
				.setNegativeButton("取消", null).show();
	}
}
