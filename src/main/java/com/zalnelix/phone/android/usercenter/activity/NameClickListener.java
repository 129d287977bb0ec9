/*
 * Opens a name entry dialog for Add_Profile. It inflates a layout resolved by name and prefills
 * its AutoCompleteTextView with the current name. A tap on the contacts row goes to
 * ContactsClickListener, and the OK button goes to NameConfirmListener, which copies the typed
 * text back.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

class NameClickListener implements View.OnClickListener {
	final Add_Profile nameProfile;

	NameClickListener(Add_Profile profile) {
		nameProfile = profile;
	}

	@Override
	public void onClick(View v) {

		LayoutInflater factory = LayoutInflater.from(nameProfile);
		final View textEntryView = factory.inflate(nameProfile.globautil
				.getResid(nameProfile.context, "layout",
						"health_profile_select_name"), null);
		final AutoCompleteTextView nameInput = (AutoCompleteTextView) textEntryView
				.findViewById(nameProfile.globautil.getResid(
						nameProfile.context, "id", "username"));
		nameInput.setText(nameProfile.name_TextView.getText());
		LinearLayout contactsLayout = (LinearLayout) textEntryView
				.findViewById(nameProfile.globautil.getResid(
						nameProfile.context, "id", "contacts_layout"));
		contactsLayout.setOnClickListener(new ContactsClickListener(this));

		AlertDialog.Builder dl=new AlertDialog.Builder(nameProfile)
				.setTitle("请输入姓名");
		dl.setView(textEntryView)
				.setPositiveButton("确定",
						new NameConfirmListener(this, nameInput))
				.setNegativeButton("取消", null);
		// A reference to the created dialog is kept in the profile's dialog field, so code holding
		// the profile can reach it.
		nameProfile.dialog=dl.create();
		nameProfile.dialog.show();

	}
}
