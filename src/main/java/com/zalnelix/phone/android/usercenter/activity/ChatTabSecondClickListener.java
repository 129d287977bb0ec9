/*
 * Clicking the bound view switches the ChatTab to its second tab, index 1.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class ChatTabSecondClickListener implements View.OnClickListener {
	final ChatTab tab;

	ChatTabSecondClickListener(ChatTab tab) {
		this.tab = tab;
	}

	public void onClick(View v) {
		tab.selectTab(1);
	}
}
