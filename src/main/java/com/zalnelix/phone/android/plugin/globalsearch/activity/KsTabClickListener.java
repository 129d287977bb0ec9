/*
 * Click handler bound to one tab; clicking it moves the KsIndex ViewPager to the page index fixed
 * at construction.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

public class KsTabClickListener implements View.OnClickListener {
    final KsIndex index;
    private int tabIndex = 0;

    public KsTabClickListener(KsIndex ksIndex, int k) {
        index = ksIndex;
        tabIndex = k;
    }

    @Override
    public void onClick(View view) {
        index.viewPager.setCurrentItem(tabIndex);
    }
}
