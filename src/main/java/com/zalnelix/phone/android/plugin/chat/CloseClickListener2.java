package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
	
	final ChatList chatList;

	CloseClickListener2(ChatList chatList) {
		this.chatList = chatList;
	}

	/**
	 * Closing only finishes the activity; any running task keeps its reference to it.
	 */
	public void onClick(View v) {
		chatList.finish();
	}
}
