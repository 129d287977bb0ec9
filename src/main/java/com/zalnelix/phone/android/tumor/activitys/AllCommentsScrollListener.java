/*
 * Watches the all-comments list and counts in comment.allPage how often the scroll state changes
 * while the last row is in view.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;

/**
 * Starts a comment refresh the first time the list is scrolled to its end.
 */
class AllCommentsScrollListener implements AbsListView.OnScrollListener {

	final Comment  comment;
	
	AllCommentsScrollListener(Comment comment) {
		this.comment = comment;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// This runs on every scroll state change, so one fling to the end can add more than one to
		// the count. The count is shared with the Comment screen.
		if (view.getLastVisiblePosition() == view.getCount() - 1) {
			comment.allPage++;
			// allPage keeps growing, so the refresh runs only when it reaches 1.
			if (comment.allPage == 1) {
				new CommentRefreshTask(comment).execute();
			}
		}
	}
}
