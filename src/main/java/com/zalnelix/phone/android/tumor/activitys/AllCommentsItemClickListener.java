/*
 * Handles taps on the all-comments list for the Comment screen it was created with.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Tapping a row that has no data item starts a refresh of the comments.
 */
class AllCommentsItemClickListener implements AdapterView.OnItemClickListener {
	
	final Comment comment;
	
	AllCommentsItemClickListener(Comment comment) {
		this.comment = comment;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View itemView, int position,
			long id) {
		// Rows come back as HashMap, and a position with no item gives null. Tapping a row that
		// holds data does nothing.
		HashMap item = (HashMap) listView.getItemAtPosition(position);
		if (item == null) {
     		new CommentRefreshTask(comment).execute();
     	}
		
	}

}
