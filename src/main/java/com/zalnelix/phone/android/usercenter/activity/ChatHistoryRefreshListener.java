/*
 * Reloads chat history from scratch. Rows are cleared and redrawn, isPull is reset to false, and
 * then a new load task is started for the screen.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class ChatHistoryRefreshListener implements View.OnClickListener {
	final ChatHistory history;

	ChatHistoryRefreshListener(final ChatHistory history) {
		this.history = history;
	}

	@Override
	public void onClick(View v) {
		history.contents.clear();
		history.adapter.notifyDataSetChanged();
		history.isPull = false;
		LoadChatHistoryTask loadHistoryTask = new LoadChatHistoryTask(history);
		loadHistoryTask.execute();
	}

}
