/*
 * Starts a RegionLoadTask when the list is scrolled to its last item. It does so only while
 * hasMore is true and no notification is showing.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class RegionScrollListener implements OnScrollListener {

    final RegionList regionList;

    /**
     * Constructor.
     *
     * @param regionList
     */
    RegionScrollListener(RegionList regionList) {
        this.regionList = regionList;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (regionList.hasMore) {
            // RegionLoadTask shows its progress notification from onPreExecute until
            // onPostExecute, so no second load starts during that time.
            if (regionList.isShowNotify()) {
                return;
            }
            // For example, with the first visible row at 40, 10 rows visible and 50 in total, 50
            // >= 50 starts a load. An empty list also meets the test, since 0 + 0 >= 0.
            if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                new RegionLoadTask(regionList).execute();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
