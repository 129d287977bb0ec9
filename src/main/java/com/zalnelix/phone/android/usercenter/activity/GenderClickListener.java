/*
 * Shows a single-choice gender dialog over activity.sex with item activity.i prechecked. A tap
 * goes to CarePeopleGenderChoiceListener, and the cancel button only closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 性别输入框点击监听
 * 
 */
class GenderClickListener implements View.OnClickListener {

	final UserCarePeopleActivity activity;
	GenderClickListener(final UserCarePeopleActivity activity){
		this.activity=activity;
	}

	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle("请选择您的性别")
				.setSingleChoiceItems(activity.sex, activity.i,new CarePeopleGenderChoiceListener(this))
				.setNegativeButton("取消", null).show();
	}
}
