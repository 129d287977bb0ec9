package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

/**
 * 滚动到底部自动加载更多。
 * 
 */
class DoctorScrollListener implements AbsListView.OnScrollListener {
	final SearchDoctorResultActivity activity;
	private final ProgressBar progressBar;
	private boolean userScrolled;
	
	/**
	 * Shares its progress-bar guard with DoctorItemClickListener so that scrolling and tapping
	 * cannot both start a load.
	 */
	DoctorScrollListener(SearchDoctorResultActivity searchDoctorResultActivity,
			ProgressBar pb) {
		this.activity = searchDoctorResultActivity;
		this.progressBar = pb;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			userScrolled = true;
		}
	}

	/**
	 * Called many times per fling. Firing only when the last row is visible, and only while no
	 * load is shown, keeps requests to one at a time.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Unlike the other scroll listeners there is no hasMore check here, so another page is
		// requested only when the user has scrolled to the bottom.
		if (userScrolled && GlobalSearchActivity.autoLoadMore
				&& (firstVisibleItem + visibleItemCount) >= totalItemCount) {
			if (progressBar.getVisibility() != View.VISIBLE) {
				userScrolled = false;
				// 加载更多
				new LoadDoctorsTask(activity).execute();
			}
		}
	}
}
