/*
 * Asks before deleting the health profile: a CommonDialog titled 删除 asks 确定删除吗？.
 * ProfileDeleteConfirmListener is on its confirm button and ProfileDeleteCancelListener on cancel,
 * and both get this listener to reach the screen.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

import com.zalnelix.phone.android.usercenter.views.CommonDialog;

class ProfileDeleteClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;

	ProfileDeleteClickListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		// 当用户点击时，提醒用户是否真的要删除，选择删除的话，就向指定的URL发送请求。
		CommonDialog commonDialog = new CommonDialog(detail);
        commonDialog.setTitle("删除");
        commonDialog.setPositiveBtnListener(new ProfileDeleteConfirmListener(this));
        commonDialog.setCancelBtnListener(new ProfileDeleteCancelListener(this));
        commonDialog.setMessage("确定删除吗？");
        commonDialog.show();
	}
}
