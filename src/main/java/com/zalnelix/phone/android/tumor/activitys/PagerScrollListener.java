/*
 * Listens to scroll state changes on a list and adds one to the Breast_Cancer screen's tabIndex
 * whenever the list's last item is visible.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;

class PagerScrollListener implements android.widget.AbsListView.OnScrollListener
{

    PagerScrollListener(Breast_Cancer breastcancer)
    {
        breastCancer = breastcancer;
    }

    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
        // For an empty list the count is 0, so this matches when getLastVisiblePosition reports
        // -1.
        if (abslistview.getLastVisiblePosition() == -1 + abslistview.getCount())
        {
            breastCancer.tabIndex = 1 + breastCancer.tabIndex;
        }
    }

    final Breast_Cancer breastCancer;
}
