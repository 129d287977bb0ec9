/*
 * Opens a single-choice gender dialog on Add_Profile, listing profile.sex with profile.i
 * preselected and passing the pick to GenderPickListener.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 性别选择点击事件
 */
class SexDialogListener implements View.OnClickListener {
	final Add_Profile profile;

	SexDialogListener(Add_Profile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(profile).setTitle("请选择您的性别")
				.setSingleChoiceItems(profile.sex, profile.i,
						new GenderPickListener(this))
				.setNegativeButton("取消", null).show();
	}
}
