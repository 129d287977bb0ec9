/*
 * Maps each header button to a tab index: btnAtts to 0, btnLikes to 1, btnShares to 2 and btnInfo
 * to 3; clicks from any other view are ignored.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class TabSwitchClickListener implements View.OnClickListener {
	final MyInfoTabs tabs;

	TabSwitchClickListener(MyInfoTabs tabs) {
		this.tabs = tabs;
	}

	@Override
	public void onClick(View v) {
		if (tabs.btnInfo == v) {
			tabs.setCurrentTab(3);
		} else if (tabs.btnAtts == v) {
			tabs.setCurrentTab(0);
		} else if (tabs.btnLikes == v) {
			tabs.setCurrentTab(1);
		} else if (tabs.btnShares == v) {
			tabs.setCurrentTab(2);
		}
	}
}
