/*
 * Starts a UserPmsLoadTask for the next page when the last row becomes visible, hasMore is set and
 * no notification is showing.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.AbsListView;

class UserPmsScrollListener implements AbsListView.OnScrollListener {
	final UserPmsActivity activity;
	
	UserPmsScrollListener(UserPmsActivity activity) {
		this.activity = activity;
	}

	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: 10 as the first visible row with 10 visible out of 20 gives 10 + 10 >= 20, so a
		// load starts. hasMore is false until a full page has arrived.
		if (activity.hasMore && !activity.isShowNotify() && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
			new UserPmsLoadTask(activity).execute();
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
