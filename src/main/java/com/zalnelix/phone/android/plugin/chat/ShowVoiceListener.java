/*
 * On click, hides talkLayout and shows moreLayout and sendLayout; the three visibility calls set
 * different views, so their order does not change the result.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class ShowVoiceListener implements View.OnClickListener {
	
	final ChatList chatList;

	ShowVoiceListener(ChatList chatList) {
		this.chatList = chatList;
	}

	public void onClick(View v) {
		this.chatList.moreLayout.setVisibility(View.VISIBLE);
		this.chatList.sendLayout.setVisibility(View.VISIBLE);
		this.chatList.talkLayout.setVisibility(View.GONE);
	}
}
