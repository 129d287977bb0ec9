/*
 * Confirms deleting one history entry: the content captured at construction is handed to
 * DeleteOneHistoryTask as its only argument when the button is pressed.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class ChatHistoryConfirmListener implements DialogInterface.OnClickListener {
	final ChatHistory history;
	private final String content;

	ChatHistoryConfirmListener(ChatHistory history, String content) {
		this.history = history;
		this.content = content;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DeleteOneHistoryTask(history).execute(content); // 删除一条历史记录
	}
}
