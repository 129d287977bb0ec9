package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the contacts picker over the entry dialog; the owner's onActivityResult reads the picked
 * contact under the request code and closes the dialog.
 */
class UrgentNameContactsClickListener implements View.OnClickListener {
	final Activity activity;
	final int requestCode;

	UrgentNameContactsClickListener(UrgentNameClickListener owner) {
		this.activity = owner.profile;
		this.requestCode = 4;
	}

	UrgentNameContactsClickListener(UrgentNameDialogListener owner) {
		this.activity = owner.detail;
		this.requestCode = 4;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(intent, requestCode);
	}
}
