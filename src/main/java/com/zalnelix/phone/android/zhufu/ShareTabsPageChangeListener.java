/*
 * Forwards the ViewPager's page selections to the tabs, so the highlighted button follows swipes.
 * Scroll progress and scroll-state changes are ignored, so only onPageSelected moves the mark.
 */
package com.zalnelix.phone.android.zhufu;

import android.support.v4.view.ViewPager;

/**
 * Marks the button of the page swiped to.
 */
class ShareTabsPageChangeListener implements ViewPager.OnPageChangeListener {

	final ShareTabs tabs;

	ShareTabsPageChangeListener(ShareTabs tabs) {
		this.tabs = tabs;
	}

	@Override
	public void onPageSelected(int position) {
		tabs.selectBtn(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
