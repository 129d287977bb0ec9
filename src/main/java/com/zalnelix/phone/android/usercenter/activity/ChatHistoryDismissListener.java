/*
 * Closes the chat history's ydDialog from a dialog button and does nothing else.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class ChatHistoryDismissListener implements DialogInterface.OnClickListener {
	final ChatHistory history;

	ChatHistoryDismissListener(ChatHistory history) {
		this.history = history;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		history.ydDialog.dismiss();
	}
}
