/*
 * Pages older messages into a conversation. A scroll that leaves row 0 visible starts a
 * non-refresh PmLoadTask, which prepends history, but only while hasMore is set and isShowNotify
 * returns false.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class PmConversationScrollListener implements OnScrollListener {
	final PmConversation conversation;

	PmConversationScrollListener(PmConversation pmConversation) {
		this.conversation = pmConversation;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (this.conversation.hasMore) {
			if (!this.conversation.isShowNotify()) {
				if (firstVisibleItem == 0) {
					// 加载历史数据
					new PmLoadTask(this.conversation).execute();
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
