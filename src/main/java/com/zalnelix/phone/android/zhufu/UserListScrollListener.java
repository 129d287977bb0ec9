/*
 * Loads the next user page at the list's end. Once the first visible row plus the visible count
 * reaches the total (for example 12 + 8 >= 20), a UserListLoadTask starts, provided hasMore is set
 * and isShowNotify is false.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class UserListScrollListener implements OnScrollListener {
	final UserListActivity activity;

	UserListScrollListener(UserListActivity userListActivity) {
		this.activity = userListActivity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (this.activity.hasMore) {
			if (!this.activity.isShowNotify()) {
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					// 加载更多数据
					new UserListLoadTask(this.activity).execute();
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}
}
