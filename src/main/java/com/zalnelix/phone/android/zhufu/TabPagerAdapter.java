/*
 * Pager adapter over the tabs' tabContents list: each page's view comes from that position's
 * ContentStrategy, is added to the pager when instantiated and removed when destroyed, and the
 * view itself serves as the page key.
 */
package com.zalnelix.phone.android.zhufu;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class TabPagerAdapter extends PagerAdapter {
	final MyInfoTabs tabs;

	TabPagerAdapter(MyInfoTabs tabs) {
		this.tabs = tabs;
	}

	
	public void destroyItem(View collection, int position, Object view) {
		((ViewPager) collection).removeView((View) view);
	}

	
	public int getCount() {
		return tabs.tabContents.size();
	}

	
	public Object instantiateItem(View collection, int position) {
		MyInfoTabs.ContentStrategy strategy = (MyInfoTabs.ContentStrategy) tabs.tabContents.get(position);
		View view = strategy.getContentView();
		tabs.pager.addView(view);
		return view;
	}

	
	public boolean isViewFromObject(View pageView, Object view) {
		return pageView == view;
	}
}
