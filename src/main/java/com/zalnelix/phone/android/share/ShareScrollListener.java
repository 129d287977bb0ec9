/*
 * Loads the next page of shares once the list is scrolled to its last row.
 */
package com.zalnelix.phone.android.share;

import android.widget.AbsListView;

class ShareScrollListener implements AbsListView.OnScrollListener {

    ShareScrollListener(ZalnelixShares shares) {
        this.shares = shares;
    }

    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    public void onScroll(AbsListView absListView, int first, int visibleCount, int totalCount) {
        // first becomes the index just past the last visible row. For example, rows 10 to 19
        // visible of 20 give 20 >= 20, so a load starts if hasMore is set and no notification
        // shows.
        first += visibleCount;

        if (shares.hasMore && !shares.isShowNotify() && (first >= totalCount)) {
            new ShareLoadTask(shares).execute(new Void[0]);
        }
    }

    final ZalnelixShares shares;
}
