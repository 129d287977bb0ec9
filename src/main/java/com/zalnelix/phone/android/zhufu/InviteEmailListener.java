/*
 * OK button of the email invite prompt. It checks that an address was typed, then hands a mailto
 * intent carrying the invite text to an email app chooser.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

class InviteEmailListener implements DialogInterface.OnClickListener {
	final InviteDialogListener parent;
	private final EditText emailText;
	private final String content;
	
	InviteEmailListener(InviteDialogListener parent, EditText emailText, String content) {
		this.parent = parent;
		this.emailText = emailText;
		this.content = content;
	}

	public void onClick(DialogInterface d, int w) {
		String to = emailText.getText().toString().trim();

		// Input is trimmed, so a blank or whitespace-only entry only shows a toast and no intent
		// is sent.
		if (TextUtils.isEmpty(to)) {
			parent.activity.showToast("请输入email");
		} else {
			d.dismiss();
			Uri uri = Uri.parse("mailto:" + to);
			// ACTION_SENDTO with a mailto URI limits the chooser to email apps; the recipient
			// travels in the URI and the invite text in EXTRA_TEXT.
			Intent i = new Intent(Intent.ACTION_SENDTO, uri);
			i.putExtra(Intent.EXTRA_TEXT, content);
			i.setData(uri);
			parent.activity.startActivity(Intent.createChooser(i, "选择Email客户端"));
		}

	}
}
