/*
 * Click handler for the send button. It copies the input text into the chat screen's shared
 * messageText field, then starts a new ChatSendTask unless that text is empty.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;
import android.widget.Toast;

class ChatSendClickListener implements View.OnClickListener {
	
	final ChatList chatList;

	ChatSendClickListener(ChatList chatList) {
		this.chatList = chatList;
	}

	/**
	 * Reads the typed text into the shared messageText field before any check, so ChatSendTask
	 * finds it there.
	 */
	public void onClick(View v) {
		chatList.messageText = this.chatList.messageInput.getText().toString();
		// An empty input shows a toast and starts no send task.
		if (chatList.messageText == null || "".equals(chatList.messageText)) {
			Toast.makeText(chatList, "请输入内容", Toast.LENGTH_LONG).show();
			return;
		}
		
		new ChatSendTask(chatList).execute();
	}
}
