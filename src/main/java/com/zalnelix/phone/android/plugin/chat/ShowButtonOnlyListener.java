/*
 * On click, shows only sendLayout of the three ChatList layouts, hiding talkLayout and moreLayout;
 * the clicked view is ignored.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class ShowButtonOnlyListener implements View.OnClickListener {

	final ChatList chatList;

	ShowButtonOnlyListener(ChatList chatList) {
		this.chatList = chatList;
	}

	public void onClick(View v) {
		this.chatList.talkLayout.setVisibility(View.GONE);
		this.chatList.sendLayout.setVisibility(View.VISIBLE);
		this.chatList.moreLayout.setVisibility(View.GONE);
	}
}
