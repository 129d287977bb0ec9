/*
 * Click listener that closes the given BaseActivity by calling finish, whichever view it is
 * attached to.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

class BaseFinishClickListener implements View.OnClickListener {

	final BaseActivity activity;

	BaseFinishClickListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public void onClick(final View v) {
		// 关闭activity
		activity.finish();
	}
}
