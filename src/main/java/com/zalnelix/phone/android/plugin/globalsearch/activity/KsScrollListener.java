/*
 * Starts KsLoadMoreTask whenever the scroll state changes while the last row is visible and
 * loadingSecond is false; onScroll does nothing.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.widget.AbsListView;

class KsScrollListener implements AbsListView.OnScrollListener {
    final KsIndex index;
    
    KsScrollListener(KsIndex ksIndex) {
        index = ksIndex;
    }

    @Override
    public void onScroll(AbsListView listView, int args, int first, int count) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int totalCount) {
        // With 30 rows, a last visible position of 29 triggers the load.
        if (view.getLastVisiblePosition() == view.getCount() - 1 && !index.loadingSecond) {
            new KsLoadMoreTask(index).execute(new Void[0]);
        }
    }
}
