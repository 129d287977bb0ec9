/*
 * Finishes the RegionList screen when its back view is clicked.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class RegionListBackListener implements View.OnClickListener {
	final RegionList list;
	RegionListBackListener(final RegionList list){
		this.list =list;
	}
	public void onClick(View v) {
		list.finish();
	}
}
