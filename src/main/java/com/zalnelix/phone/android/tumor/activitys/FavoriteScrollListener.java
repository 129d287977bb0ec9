/*
 * Implements endless scrolling for the favorites list. While hasMore is true and the last row is
 * on screen, it advances page by 10 and calls loadData, skipping this while the progress bar is
 * visible.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ProgressBar;

class FavoriteScrollListener implements OnScrollListener{

	final FavoriteList activity;
	private final ProgressBar progressBar;
	FavoriteScrollListener(FavoriteList activity, ProgressBar progressBar){
		this.activity = activity;
		this.progressBar = progressBar;
	}
	@Override
	public void onScroll(AbsListView arg0, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (activity.hasMore) {
			// Example: firstVisibleItem 5 with 6 rows visible out of 11 total gives 11 >= 11, so
			// the end has been reached.
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				if (progressBar.getVisibility() != View.VISIBLE) {
					activity.page += 10;
					activity.loadData();
				}
			}
		}

	}
	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {

	}

}
