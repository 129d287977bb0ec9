/*
 * On click, hides talkLayout and shows both moreLayout and sendLayout on the shared ChatList; the
 * clicked view is ignored.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class ShowAltButtonListener implements View.OnClickListener {
	
	final ChatList chatList;

	ShowAltButtonListener(ChatList chatList) {
		this.chatList = chatList;
	}

	public void onClick(View v) {
		this.chatList.talkLayout.setVisibility(View.GONE);
		this.chatList.moreLayout.setVisibility(View.VISIBLE);
		this.chatList.sendLayout.setVisibility(View.VISIBLE);
	}
}
