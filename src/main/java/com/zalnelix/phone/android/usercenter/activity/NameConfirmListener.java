/*
 * On OK, copies the input text as typed, untrimmed and possibly empty, into the profile's
 * name_TextView; the standard AlertDialog button then closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

class NameConfirmListener implements DialogInterface.OnClickListener {
	final NameClickListener nameClick;

	private final AutoCompleteTextView nameInput;

	NameConfirmListener(NameClickListener clickListener,
			AutoCompleteTextView nameInput) {
		this.nameInput = nameInput;
		nameClick = clickListener;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String textName = nameInput.getText().toString();
		nameClick.nameProfile.name_TextView.setText(textName);

	}

}
