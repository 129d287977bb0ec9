/*
 * Calls MyInfoEditor.submit on click, but ignores the click while the editor is showing a
 * notification.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

class MyInfoEditorSubmitClickListener implements OnClickListener {
	final MyInfoEditor activity;

	MyInfoEditorSubmitClickListener(MyInfoEditor context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isShowNotify()) {
			activity.submit();
		}
		
	}
}
