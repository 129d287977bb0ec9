/*
 * Opens SearchAcitivty with type 1, using the tag at the clicked index of activity.userInfo.tags
 * as the keyword, and starts it from the given context.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;

/**
 * Searches for the tag picked in the tag dialog.
 */
class MyInfoTagDialogClickListener implements OnClickListener {
	final MyInfoActivity activity;
	private final Context context;

	MyInfoTagDialogClickListener(MyInfoActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The intent is built on context and started from context, while activity supplies only
		// the tags.
		Intent intent = new Intent(context, SearchAcitivty.class);
		intent.putExtra("type", 1);
		// which is the chosen item's index, so the dialog's items must be userInfo.tags in the
		// same order.
		intent.putExtra("keyword", activity.userInfo.tags[which]);
		context.startActivity(intent);
	}
}
