/*
 * Shows a dialog for editing the urgent contact phone. A layout looked up by name is inflated and
 * its text field is filled with the current number. A contacts row in it opens
 * ContactsPickClickListener, and the confirm button goes to
 * HealthProfileUrgentPhoneConfirmListener with the field.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

class ContactNameDialogClickListener implements View.OnClickListener {

	final Health_Profile_Detail detail;

	ContactNameDialogClickListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}
	
	@Override
	public void onClick(View v) {
		// 弹出输入紧急联系人电话的对话框
		
		// 先获取到这个关心人的视图布局
		View inflate = LayoutInflater.from(detail).inflate(
				detail.globalutils.getResid(detail.context, "layout", "health_profile_select_name"), null);
		AutoCompleteTextView username = (AutoCompleteTextView) inflate
				.findViewById(detail.globalutils.getResid(detail.context, "id", "username"));
		username.setInputType(2); // 数字输入
		username.setText(detail.urgent_phone.getText()); // 先默认为现在的值
		
		// Resource ids come from getResid by type and name at run time rather than from R
		// constants.
		LinearLayout contacts_click = (LinearLayout) inflate
				.findViewById(detail.globalutils.getResid(detail.context, "id", "contacts_layout"));
		contacts_click.setOnClickListener(new ContactsPickClickListener(this));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(detail)
				.setTitle("请输入紧急联系人电话");
		builder.setView(inflate).setPositiveButton("确定",
				new HealthProfileUrgentPhoneConfirmListener(this, username)).setNegativeButton("取消",
				null);

		// The dialog is kept in detail.dialog, replacing any earlier one, so code holding the
		// screen can reach the open dialog later.
		detail.dialog = builder.create();
		detail.dialog.show();
	}
}
