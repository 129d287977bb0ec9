/*
 * Moves the health screen's view pager to the page index given at construction whenever the
 * attached view is clicked.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

public class HealthTabListener implements View.OnClickListener {
	
	private int pageIndex = 0;

	final HealthDetail detail;

	public HealthTabListener(HealthDetail detail, int index) {
		this.detail = detail;
		this.pageIndex = index;
	}

	@Override
	public void onClick(View view) {
		detail.viewPager.setCurrentItem(pageIndex);
	}
}
