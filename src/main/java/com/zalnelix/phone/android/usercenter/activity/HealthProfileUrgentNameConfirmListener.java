/*
 * Handles the confirm button of the emergency-contact name dialog by copying the typed text into
 * the detail screen's urgent_name field. Nothing is checked, so empty text clears the field.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

class HealthProfileUrgentNameConfirmListener implements DialogInterface.OnClickListener {
	private final AutoCompleteTextView input;
	final UrgentNameDialogListener parent;

	HealthProfileUrgentNameConfirmListener(final UrgentNameDialogListener parent,
			final AutoCompleteTextView input) {
		this.parent = parent;
		this.input = input;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String phone = input.getText().toString();
		parent.detail.urgent_name.setText(phone);
	}

}
