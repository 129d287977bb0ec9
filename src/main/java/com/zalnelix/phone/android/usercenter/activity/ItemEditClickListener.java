/*
 * Opens an edit dialog for one existing surgery row. A named layout is inflated and its field is
 * filled from the row's text view. ItemEditConfirmListener receives the view, the field and the
 * row's index to apply the change.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

class ItemEditClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;
	private final TextView view;
	/**
	 * Position of the row's record in detail.shoushu_bean, passed on unchanged to build the update
	 * request.
	 */
	private final int index;

	ItemEditClickListener(Health_Profile_Detail detail, TextView textView, int index) {
		this.detail = detail;
		this.view = textView;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		View nickNameView = LayoutInflater.from(detail).
				inflate(detail.globalutils.getResid(detail.context, "layout", "shoushu_add_edit"), null);
		final EditText input = (EditText)nickNameView.findViewById(
				detail.globalutils.getResid(detail.context, "id", "message_editText"));
		
		// 将TextView中的内容取出来放在EditText中供用户修改
		input.setText(view.getText());
		
		// The dialog takes the YaoDianDialog style, found by name, by wrapping the screen in a
		// ContextThemeWrapper.
		new AlertDialog.Builder(new ContextThemeWrapper(detail,
				detail.globalutils.getResid(detail.context, "style", "YaoDianDialog")))
				.setTitle("请输入手术史")
				.setView(nickNameView)
				.setPositiveButton("确定", 
						new ItemEditConfirmListener(this, view, input, index))
				.setNegativeButton("取消", null)
				.show();
	}
}
