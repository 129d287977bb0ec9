package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the contacts picker over the entry dialog; the owner's onActivityResult reads the picked
 * contact under the request code and closes the dialog.
 */
class ContactsClickListener implements View.OnClickListener {
	final Activity activity;
	final int requestCode;

	ContactsClickListener(NameClickListener owner) {
		this.activity = owner.nameProfile;
		this.requestCode = 1;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(intent, requestCode);
	}
}
