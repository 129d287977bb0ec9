package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;

/**
 * Starts a next-page load when a scroll stops with the last row visible.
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
	    // Loads only when the scroll stops, no page is on its way and pages are left, so one scroll
	    // to the last row starts one load.
	    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !activity.loading && !activity.allLoaded
	            && view.getLastVisiblePosition() == view.getCount() - 1)
	    {
	        new CureSearchMoreLoader(activity).execute();
	    }
	}
}
