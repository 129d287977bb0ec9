/*
 * Builds and shows a dialog for entering a phone number on the health profile detail screen. It
 * reuses the name dialog's layout, switches the input to digits and fills it from
 * dianhua_TextView. The input goes to PhoneNumberConfirmListener and the contacts row to
 * UrgentPhoneContactsClickListener.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

class UrgentPhoneDialogListener implements View.OnClickListener {
	final Health_Profile_Detail detail;

	UrgentPhoneDialogListener(final Health_Profile_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		LayoutInflater inflater = LayoutInflater.from(detail);
		View view = inflater.inflate(detail.globalutils.getResid(
				detail.context, "layout",
				"health_profile_select_name"), null);
		final AutoCompleteTextView input = (AutoCompleteTextView) view
				.findViewById(detail.globalutils.getResid(
						detail.context, "id", "username"));
		// The numeric input type brings up a number keypad for the reused name field.
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText(detail.dianhua_TextView.getText());
		LinearLayout contacts_layout = (LinearLayout) view
				.findViewById(detail.globalutils.getResid(
						detail.context, "id",
						"contacts_layout"));
		contacts_layout.setOnClickListener(new UrgentPhoneContactsClickListener(this));
		AlertDialog.Builder b = new AlertDialog.Builder(detail)
				.setTitle("请输入电话");
		b.setView(view).setPositiveButton("确定",
				new PhoneNumberConfirmListener(this, input))
				.setNegativeButton("取消", null);
		// Stored on the detail activity like the name dialog, so only the latest dialog is held
		// there.
		detail.dialog = b.create();
		detail.dialog.show();
	}

}
