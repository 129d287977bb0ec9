/*
 * Switches the hospital screen's view pager to the page index fixed at construction whenever the
 * attached view is clicked.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

public class HdfHospitalTabListener implements View.OnClickListener {
	
	private int pageIndex = 0;

	final HdfHospitalDetail detail;

	public HdfHospitalTabListener(HdfHospitalDetail detail, int position) {
		this.detail = detail;
		this.pageIndex = position;
	}

	@Override
	public void onClick(View view) {
		detail.viewPager.setCurrentItem(pageIndex);
	}
}
