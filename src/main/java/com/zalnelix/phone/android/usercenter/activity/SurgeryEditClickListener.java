/*
 * Opens a dialog to edit an added surgery row. The shoushu_add_edit layout is inflated by name and
 * its field is filled from the row's text view. SurgeryEditConfirmListener gets this listener, the
 * view and the field to apply the change.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class SurgeryEditClickListener implements View.OnClickListener {
	final SurgeryAddConfirmListener parent;
	private final TextView view;

	SurgeryEditClickListener(SurgeryAddConfirmListener parent,
			TextView textView) {
		this.parent = parent;
		this.view = textView;
	}

	@Override
	// 用AlertDialog来跳出提示输入框
	public void onClick(View v) {
		View nickNameView = LayoutInflater
				.from(parent.parent.detail)
				.inflate(
						parent.parent.detail.globalutils
								.getResid(
										parent.parent.detail.context,
										"layout",
										"shoushu_add_edit"),
						null);

		// 取到布局中的EditText控件,再将此布局放到dialog上
		final EditText input = (EditText) nickNameView
				.findViewById(parent.parent.detail.globalutils
						.getResid(
								parent.parent.detail.context,
								"id",
								"message_editText"));
		
		// 取出此textView的text值，然后用EditText显示出来，方便修改
		input.setText(view.getText());
		
		// The builder takes the screen directly, without the YaoDianDialog wrapper used by the add
		// dialog, so this dialog keeps the screen's default dialog theme.
		new AlertDialog.Builder(parent.parent.detail)
				.setTitle("请输入手术史")
				.setView(nickNameView)
				.setPositiveButton("确定",
						new SurgeryEditConfirmListener(this,
								view, input))
				.setNegativeButton("取消", null).show();
	}
}
