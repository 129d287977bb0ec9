package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the contacts picker over the entry dialog; the owner's onActivityResult reads the picked
 * contact under the request code and closes the dialog.
 */
class UrgentPhoneContactsClickListener implements View.OnClickListener {
	final Activity activity;
	final int requestCode;

	UrgentPhoneContactsClickListener(UrgentPhoneClickListener owner) {
		this.activity = owner.profile;
		this.requestCode = 5;
	}

	// The detail screen's UrgentPhoneDialogListener edits the phone field, which comes back under 2.
	UrgentPhoneContactsClickListener(UrgentPhoneDialogListener owner) {
		this.activity = owner.detail;
		this.requestCode = 2;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(intent, requestCode);
	}
}
