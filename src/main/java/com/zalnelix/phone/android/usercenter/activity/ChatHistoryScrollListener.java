/*
 * When scrolling settles with the last row visible, starts a LoadChatHistoryTask for the next page
 * unless one is already running, and marks it as a pull so the list footer spinner is used instead
 * of the full-screen one.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.widget.AbsListView;

class ChatHistoryScrollListener implements AbsListView.OnScrollListener {
	final ChatHistory history;

	ChatHistoryScrollListener(ChatHistory history) {
		this.history = history;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (view.getLastVisiblePosition() == view.getCount() - 1) {
			if(!history.loading){
				history.isPull=true;
				new LoadChatHistoryTask(history).execute();
			}		
		}
	}
}
