/*
 * Closes the Comment screen when the attached view is clicked, by finishing that activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class CommentBackClickListener implements View.OnClickListener {

	final Comment comment;
	
	CommentBackClickListener(Comment comment) {
		this.comment = comment;
	}
	@Override
	public void onClick(View v) {
		comment.finish();
	}

}
