/*
 * Switches the KsDetail pager to the tab index fixed at construction, so each tab button needs its
 * own instance.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
	final KsDetail activity;
	private int tabIndex = 0;

	public TabClickListener(KsDetail kdResult, int tabIndex) {
		activity = kdResult;
		this.tabIndex = tabIndex;
	}

	@Override
	public void onClick(View view) {
		activity.pager.setCurrentItem(tabIndex);
	}
}
