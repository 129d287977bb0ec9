/*
 * Each message, whatever it holds, redraws the chat list and hides the empty-list text on the
 * given looper, which LoadMessagesTask sets to the main looper.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

class RefreshHandler extends Handler {
	final LoadMessagesTask loadTask;
	
	RefreshHandler(LoadMessagesTask task, Looper looper) {
		super(looper);
		loadTask = task;
	}
	
	@Override
	public void handleMessage(Message m) {
		loadTask.chatList.chatAdapter.notifyDataSetChanged();
		loadTask.chatList.noMessagesView.setVisibility(View.GONE);
	}
}
