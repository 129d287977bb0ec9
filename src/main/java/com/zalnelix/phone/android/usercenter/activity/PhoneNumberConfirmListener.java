/*
 * Confirms an urgent phone entry: the typed number is checked with centerRequset.isMobile. A
 * rejected number only raises a long toast, and an accepted one is copied to the phone text.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

class PhoneNumberConfirmListener implements DialogInterface.OnClickListener {
	final UrgentPhoneDialogListener parent;
	private final AutoCompleteTextView view;

	PhoneNumberConfirmListener(
			UrgentPhoneDialogListener parent, AutoCompleteTextView view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		String phoneNumber = view.getText()
				.toString();
		// On rejection the phone text keeps its old value.
		if (!parent.detail.centerRequset
				.isMobile(phoneNumber)) {
			Toast.makeText(parent.detail,
					"请输入正确的手机号码", Toast.LENGTH_LONG)
					.show();
		} else {
			parent.detail.dianhua_TextView
					.setText(phoneNumber);
		}
	}
}
