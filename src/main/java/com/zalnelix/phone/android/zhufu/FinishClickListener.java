/*
 * Closes the MyInfoActivity it was built with when the clicked view is pressed.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

class FinishClickListener implements OnClickListener {

	final MyInfoActivity activity;

	FinishClickListener(MyInfoActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
