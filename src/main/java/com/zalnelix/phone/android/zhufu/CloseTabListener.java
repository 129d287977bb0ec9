/*
 * Click handler that finishes the activity's parent, closing the enclosing container rather than
 * just this tab.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class CloseTabListener implements View.OnClickListener {
	final MyInfoTabActivity activity;

	CloseTabListener(MyInfoTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getParent().finish();
	}
}
