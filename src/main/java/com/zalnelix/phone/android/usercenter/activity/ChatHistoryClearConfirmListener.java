/*
 * Confirms clearing all chat history: it starts DeleteAllHistoryTask, shows the empty-list text at
 * once without waiting for the task, and closes the history dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;
import android.view.View;

class ChatHistoryClearConfirmListener implements DialogInterface.OnClickListener {
	final ChatHistory history;

	ChatHistoryClearConfirmListener(ChatHistory history) {
		this.history = history;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 清除历史记录，并显示NoTextView
		new DeleteAllHistoryTask(history).execute();
		history.no_TextView.setVisibility(View.VISIBLE);
		history.ydDialog.dismiss();
	}
}
