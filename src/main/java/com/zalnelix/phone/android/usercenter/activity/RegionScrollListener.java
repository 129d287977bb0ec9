/*
 * Scroll handler for the region picker that starts RegionLoadTask when more pages exist and the
 * last item is visible.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.widget.AbsListView;

class RegionScrollListener implements AbsListView.OnScrollListener {

    final RegionList list;

    RegionScrollListener(RegionList list) {
        this.list = list;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int i) {
    }

    @Override
    public void onScroll(AbsListView view, int i, int j, int k) {
        // 还有更多数据且最后一项已显示时加载下一页
        if ((!list.hasMore) || (i + j < k)) {
            return;
        }
        new RegionLoadTask(list).execute();
    }

}
