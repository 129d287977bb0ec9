/*
 * Switches couponDetail's ViewPager to a fixed page when a tab view is clicked.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

/**
 * Tapping a tab switches the pager to its fixed page index.
 */
public class CouponTabClickListener implements View.OnClickListener {
	final CouponDetail couponDetail;
	/**
	 * Page index handed to setCurrentItem, fixed per tab by the constructor.
	 */
	private int tabIndex = 0;

	public CouponTabClickListener(CouponDetail couponDetail, int tabIndex) {
		this.couponDetail = couponDetail;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View v) {
		couponDetail.viewPager.setCurrentItem(tabIndex);
	}
	
}
