/*
 * Clicking the bound view switches the ChatTab to its first tab, index 0.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class ChatTabFirstClickListener implements View.OnClickListener {
	final ChatTab tab;

	ChatTabFirstClickListener(ChatTab tab) {
		this.tab = tab;
	}

	public void onClick(View v) {
		tab.selectTab(0);

	}
}
