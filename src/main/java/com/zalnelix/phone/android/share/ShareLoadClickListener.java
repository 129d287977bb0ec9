/*
 * Starts a new LoadCommentsTask for ShareCommentsActivity each time the bound view is clicked.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

class ShareLoadClickListener implements View.OnClickListener {

	final  ShareCommentsActivity activity;
	
	ShareLoadClickListener(ShareCommentsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		new LoadCommentsTask(activity).execute();
	}

}
