/*
 * Shows a single-choice dialog over activity.xuexing_arr with the item at activity.j prechecked. A
 * tap goes to BloodTypeChoiceListener, and the cancel button only closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 血型输入框点击监听
 * 
 */
class CarePeopleBloodTypeClickListener implements View.OnClickListener {
   
	final UserCarePeopleActivity activity;

	CarePeopleBloodTypeClickListener(final UserCarePeopleActivity activity) {
		this.activity = activity;
	}
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setTitle("请选择您的血型")
				.setSingleChoiceItems(activity.xuexing_arr, activity.j,new BloodTypeChoiceListener(this))
				.setNegativeButton("取消", null).show();
	}
}
