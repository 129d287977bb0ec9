/*
 * Refresh click handler that acts only while tab 0 is current, casting the current child activity
 * to MyInfoActivity and calling its refreshInfo.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

class RefreshInfoClickListener implements OnClickListener {
	final MyInfoTabActivity activity;

	RefreshInfoClickListener(MyInfoTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.getTabHost().getCurrentTab() == 0) {
			MyInfoActivity child = (MyInfoActivity) activity.getCurrentActivity();
			child.refreshInfo();
		}
	}
}
