/*
 * Opens a styled input dialog for adding a surgery entry. The shoushu_add_edit layout is inflated
 * by name, its message field is handed to SurgeryAddConfirmListener, and cancel does nothing.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

class SurgeryAddClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;

	SurgeryAddClickListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}

	@Override
	// 用AlertDialog来跳出提示输入框
	public void onClick(View v) {
		View nickNameView = LayoutInflater.from(detail).inflate(
				detail.globalutils.getResid(detail.context, "layout",
						"shoushu_add_edit"), null);

		// 取到布局中的EditText控件,再将此布局放到dialog上
		final EditText input = (EditText) nickNameView
				.findViewById(detail.globalutils.getResid(detail.context, "id",
						"message_editText"));

		// Wrapping the screen in a ContextThemeWrapper with the YaoDianDialog style, found by name
		// at run time, gives the dialog that theme; ItemEditClickListener builds its dialog the
		// same way.
		new AlertDialog.Builder(new ContextThemeWrapper(detail,
				detail.globalutils
						.getResid(detail.context, "style", "YaoDianDialog")))
				.setTitle("请输入手术史").setView(nickNameView)
				.setPositiveButton("确定", new SurgeryAddConfirmListener(this, input))
				.setNegativeButton("取消", null).show();
	}
}
