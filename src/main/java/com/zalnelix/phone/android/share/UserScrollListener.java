/*
 * Starts loading the next page of nearby users during scrolling, when more data exists and no
 * notification is showing.
 */
package com.zalnelix.phone.android.share;

import android.widget.AbsListView;

class UserScrollListener implements AbsListView.OnScrollListener {
    final ZalnelixUsers users;

    UserScrollListener(ZalnelixUsers activity) {
        this.users = activity;

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // load the next page when the end of the list is reached
        if (users.hasMore && !this.users.isShowNotify() && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
            // Example: first visible 10, visible 8 and total 18 give 18 >= 18, so a load starts;
            // onScroll fires repeatedly, so only the hasMore and isShowNotify checks hold back
            // repeated starts.
            new NearbyUsersLoadTask(this.users).execute();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
}
