package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class BloodTypeClickListener implements View.OnClickListener {

	final Add_Profile addProfile;

	BloodTypeClickListener(Add_Profile add_Profile) {
		addProfile = add_Profile;
	}

	@Override
	public void onClick(View v) {

		// The current blood type index j preselects an item. It must be a valid index into xuexing_arr
		// or -1 for none.
		new AlertDialog.Builder(addProfile)
				.setTitle("请选择您的血型")
				.setSingleChoiceItems(addProfile.xuexing_arr,
						addProfile.j, new BloodTypeSelectListener(this))
				.setNegativeButton("取消", null).show();

	}
}
