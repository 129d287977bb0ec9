/*
 * Starts a HdfHospitalMoreLoadTask once the user has scrolled the list to its end, provided
 * GlobalSearchActivity.autoLoadMore is set.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

class HdfHospitalScrollListener implements AbsListView.OnScrollListener {

	private final ProgressBar progressBar;
	private boolean userScrolled;

	final HdfHospitalDetail detail;

	HdfHospitalScrollListener(HdfHospitalDetail detail,
			ProgressBar progressBar) {
		this.detail = detail;
		this.progressBar = progressBar;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, with firstVisibleItem 12 and 8 items visible out of 20, 12 + 8 reaches 20
		// and a load begins.
		if (userScrolled && GlobalSearchActivity.autoLoadMore
				&& (firstVisibleItem + visibleItemCount >= totalItemCount)) {
			if(progressBar.getVisibility() != View.VISIBLE){
				// Clearing the flag before starting means later onScroll calls at the bottom do
				// nothing until the next scroll gesture.
				userScrolled = false;
				new HdfHospitalMoreLoadTask(detail).execute();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			userScrolled = true;
		}
	}

}
