/*
 * Starts loading the next page when the second-level list settles with its last item visible.
 * scrollState counts these arrivals at the bottom. Only the first since the last reset by
 * LoadMoreSecondTask triggers a load; later counts such as 2 or 3 do nothing.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;

class SecondListScrollListener implements AbsListView.OnScrollListener {
    final Tumor_Medicines_Second activity;
    
    SecondListScrollListener(Tumor_Medicines_Second activity) {
        this.activity = activity;
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
            // 只有第一次到达列表底部时才加载下一页
            activity.scrollState++;
            if (activity.scrollState == 1) {
                new LoadMoreSecondTask(activity).execute(new String[0]);
            }
        }

    }
}
