/*
 * Starts loading more news when scrolling stops with the last row visible, for example count 20
 * and last visible position 19. The task type follows loadingFlag: a search with the saved
 * keyword, or the plain news list.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;

class NewsListScrollListener implements AbsListView.OnScrollListener {

	final NewsListActivity activity;
	
	NewsListScrollListener(NewsListActivity activity){
		this.activity = activity;
	}
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 最后一条可见时加载下一页
		int lastItemPosition = view.getLastVisiblePosition();
		int count = view.getCount();

		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& lastItemPosition == (count - 1)) {
			if (activity.loadingFlag) {
				new NewsListSearchTask(activity).execute(new String[]{activity.keyword});
			} else {
				new NewsListLoadTask(activity).execute(new String[0]);
			}
		}
	}
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
}
