/*
 * On click, makes the message input focusable, hides moreLayout and shows sendLayout, leaving
 * talkLayout's visibility unchanged.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class FocusInputListener implements View.OnClickListener {
	
	final ChatList chatList;

	FocusInputListener(ChatList chatList) {
		this.chatList = chatList;
	}

	public void onClick(View v) {
		this.chatList.messageInput.setFocusable(true);
		this.chatList.moreLayout.setVisibility(View.GONE);
		this.chatList.sendLayout.setVisibility(View.VISIBLE);
	}
}
