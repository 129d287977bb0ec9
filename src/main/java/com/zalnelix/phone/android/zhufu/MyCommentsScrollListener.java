/*
 * Starts a CommentsLoadTask for the next page when the list reaches its last row, hasMore is set
 * and no notification is showing.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.AbsListView;

class MyCommentsScrollListener implements AbsListView.OnScrollListener {
	final MyCommentsActivity activity;
	
	MyCommentsScrollListener(MyCommentsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Example: with 15 as the first visible row, 5 visible and 20 in total, 15 + 5 >= 20 starts a
	 * load. A list shorter than the screen meets this test on any scroll callback.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//判断滚动到底部   
		if (activity.hasMore && !activity.isShowNotify() && firstVisibleItem + visibleItemCount >= totalItemCount) {
			new CommentsLoadTask(activity).execute();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
