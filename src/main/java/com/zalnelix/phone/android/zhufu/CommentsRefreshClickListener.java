/*
 * Starts a refreshing CommentsLoadTask on click, unless the activity is already showing a
 * notification.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

class CommentsRefreshClickListener implements OnClickListener {
	final MyCommentsActivity activity;

	CommentsRefreshClickListener(MyCommentsActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isShowNotify()) {
			new CommentsLoadTask(activity, true).execute();
		}

	}
}
