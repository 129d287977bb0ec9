/*
 * Triggers paging for the online list. When the scroll state changes and the last item is visible,
 * it starts OnlineLoadMoreTask unless a load is already running.
 */
package com.zalnelix.phone.android.video.activity;

import android.widget.AbsListView;

class OnlineScrollListener implements AbsListView.OnScrollListener {
    final VideoOnlineActivity activity;
    OnlineScrollListener(VideoOnlineActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount){
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState){
        // With 10 rows this test needs the last visible position to be 9.
        if ((view.getLastVisiblePosition() == -1 + view.getCount()) && (!this.activity.loading))
        {
            OnlineLoadMoreTask task = new OnlineLoadMoreTask(this.activity);
            task.execute(new String[0]);
        }
    }
}
