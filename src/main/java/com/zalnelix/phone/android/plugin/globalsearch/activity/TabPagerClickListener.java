/*
 * On click, moves the disease detail screen's mTabPager to the fixed page index given at
 * construction.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

/**
 * 分页控制
 * 
 */
public class TabPagerClickListener implements View.OnClickListener {

	final DiseaseDetail detail;
	private int index = 0;

	public TabPagerClickListener(DiseaseDetail diseasedetail, int i) {
		this.detail = diseasedetail;
		this.index = i;
	}

	@Override
	public void onClick(View v) {
		detail.mTabPager.setCurrentItem(index);

	}

}
