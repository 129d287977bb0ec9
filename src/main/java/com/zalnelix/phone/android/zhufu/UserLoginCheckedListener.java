/*
 * Copies the save-username checkbox state into UserLogin's mSaveUsername flag on every change, so
 * the flag always matches the box.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

/**
 * 保存用户名CheckBox状态改变事件监听器
 * */
class UserLoginCheckedListener implements OnCheckedChangeListener {
	final UserLogin login;

	UserLoginCheckedListener(UserLogin dl) {
		this.login = dl;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.login.mSaveUsername = isChecked;

	}
}
