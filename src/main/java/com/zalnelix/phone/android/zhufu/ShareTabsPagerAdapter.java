/*
 * Feeds the ViewPager of ShareTabs with one page per entry in tabContents. Each page is the
 * content view supplied by that entry's strategy.
 */
package com.zalnelix.phone.android.zhufu;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ShareTabsPagerAdapter extends PagerAdapter {
  final ShareTabs tabs;

  ShareTabsPagerAdapter(ShareTabs sharetabs) {
    tabs = sharetabs;
  }

  public void destroyItem(View view, int i, Object obj) {
    ((ViewPager)view).removeView((View)obj);
  }

  public int getCount() {
    return tabs.tabContents.size();
  }

  public Object instantiateItem(View view, int i) {
    View view1 = ((MyInfoTabs.ContentStrategy)tabs.tabContents.get(i)).getContentView();
    // Pages are added to tabs.pager rather than to the container argument, so this adapter works
    // only with that pager.
    tabs.pager.addView(view1);
    return view1;
  }

  /**
   * instantiateItem returns the page view itself as the key, so an identity comparison is enough.
   */
  public boolean isViewFromObject(View view, Object obj) {
    boolean flag;
    if (view == obj)
      flag = true;
    else
      flag = false;
    return flag;
  }
}
