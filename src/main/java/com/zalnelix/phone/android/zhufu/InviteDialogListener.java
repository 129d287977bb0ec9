/*
 * Acts on the choice made in the invite dialog. Item 0 opens an SMS app chooser with the invite
 * text prefilled. Any other item opens a second dialog that asks for a friend's email. That
 * dialog's buttons are InviteCancelListener and InviteEmailListener; the latter gets the same
 * message and the EditText so it can read the typed address when pressed.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;

class InviteDialogListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;
	private final String message;
	
	InviteDialogListener(MoreActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The choice dialog closes before either path runs, so the email prompt never opens on top
		// of it.
		dialog.dismiss();
		
		if (which == 0) {
			// The SMS MIME type narrows the chooser to messaging apps, and sms_body carries the
			// prefilled invite text.
			Intent i = new Intent("android.intent.action.VIEW");
			i.putExtra("sms_body", message);
			i.setType("vnd.android-dir/mms-sms");
			activity.startActivity(Intent.createChooser(i, "选择短信客户端"));
		} else {
			// A fresh EditText is built each time, so every prompt starts empty, with email input
			// type and the dark holo styling.
			EditText email = new EditText(activity);
			email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			email.setTextSize(14);
			email.setTextColor(activity.getResources().getColor(R.color.TextColorWhite));
			email.setBackgroundResource(R.drawable.edit_text_holo_dark);
			email.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			Dialog dlg = new AlertDialog.Builder(activity).setTitle("请输入要邀请的好友的email:")
			.setView(email).setNegativeButton(R.string.menu_cancel, new InviteCancelListener(this))
			.setPositiveButton(R.string.menu_ok, new InviteEmailListener(this, email, message)).create();
			dlg.show();
		}
	}
}
