/*
 * Closes MyInfoEditor with RESULT_CANCELED, so an activity that started it for a result sees the
 * edit as dropped.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

class MyInfoEditorCancelClickListener implements OnClickListener {
	final MyInfoEditor activity;

	MyInfoEditorCancelClickListener(MyInfoEditor context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
