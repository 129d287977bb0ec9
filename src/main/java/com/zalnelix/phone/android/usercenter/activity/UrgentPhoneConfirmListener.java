/*
 * Checks the typed phone number with isMobile before copying it into the profile's urgent_phone
 * field. An invalid number only shows a long toast, so the field keeps its old value.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

class UrgentPhoneConfirmListener implements DialogInterface.OnClickListener {
	private final AutoCompleteTextView input;
	final UrgentPhoneClickListener parent;

	UrgentPhoneConfirmListener(final UrgentPhoneClickListener parent,
			final AutoCompleteTextView input) {
		this.parent = parent;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String phone = input.getText().toString();
		boolean flag = false;
		flag = parent.profile.centerRequset.isMobile(phone);
		if (!flag) {
			Toast.makeText(parent.profile, "请输入正确的手机号码",
					Toast.LENGTH_LONG).show();
		} else {
			parent.profile.urgent_phone.setText(phone);
		}
	}

}
