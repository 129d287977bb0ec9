/*
 * Reloads the info screen's data on click by delegating to MyInfoActivity.refreshInfo.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

class MyInfoRefreshClickListener implements OnClickListener {
	final MyInfoActivity activity;

	MyInfoRefreshClickListener(MyInfoActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		activity.refreshInfo();
	}
}
