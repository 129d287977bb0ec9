package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;

/**
 * Starts a next-page load when a scroll state change leaves the last row visible.
 */
class CureSearchScrollListener implements AbsListView.OnScrollListener {

	final CureSearchActivity activity;
	
	CureSearchScrollListener(CureSearchActivity cureSearchActivity) {
		this.activity = cureSearchActivity;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	    if (view.getLastVisiblePosition() == view.getCount() - 1)
	    {
	        // A new loader starts on every matching state change, so several loads can run at
	        // once.
	        new CureSearchMoreLoader(activity).execute();
	    }
	}
}
