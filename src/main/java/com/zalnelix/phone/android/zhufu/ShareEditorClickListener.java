/*
 * Opens ShareEditor from the info screen on click; the intent carries no extras and no result is
 * awaited.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.share.ShareEditor;

class ShareEditorClickListener implements OnClickListener {
	final MyInfoActivity activity;

	ShareEditorClickListener(MyInfoActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ShareEditor.class);
		activity.startActivity(intent);
	}
}
