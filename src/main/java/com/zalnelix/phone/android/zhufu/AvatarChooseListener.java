/*
 * Dialog click handler that closes the dialog first, then passes the picked item's index to the
 * editor's chooseAvatar.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class AvatarChooseListener implements OnClickListener {
	final MyInfoEditor editor;

	AvatarChooseListener(MyInfoEditor editor) {
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		editor.chooseAvatar(which);
	}
}
