/*
 * Switches the Breast_Cancer screen's view pager to the page index fixed at construction whenever
 * the bound view is clicked.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

public class TabClickListener implements View.OnClickListener {

	final Breast_Cancer activity;

	private int tabIndex = 0;

	public TabClickListener(Breast_Cancer activity, int index) {
		this.activity = activity;
		tabIndex = index;
	}
	
	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(tabIndex);
	}

}
