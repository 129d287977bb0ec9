/*
 * Click handler that closes the chat screen it was built with by finishing that activity.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class ChatCloseClickListener implements View.OnClickListener {
	
	final ChatList chatList;

	ChatCloseClickListener(ChatList chatList) {
		this.chatList = chatList;
	}

	/**
	 * Closing only finishes the activity; any running task keeps its reference to it.
	 */
	public void onClick(View v) {
		chatList.finish();
	}
}
