/*
 * Calls the chat history screen's delAllDialog when its bound view is clicked.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class ChatHistoryClearListener implements View.OnClickListener {
	final ChatHistory history;

	ChatHistoryClearListener(final ChatHistory history) {
		this.history = history;
	}

	@Override
	public void onClick(View v) {
		history.delAllDialog();
	}

}
