/*
 * Turns a tap on the list's footer row into a request for more doctor comments by starting
 * CommentLoadMoreTask.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * A click on a row whose item is null (the load-more footer) fetches the next batch of doctor
 * comments.
 */
class DoctorCommentsItemClickListener implements AdapterView.OnItemClickListener   
{
	final Comment comment;
	DoctorCommentsItemClickListener(Comment commentActivity)   {
		this.comment = commentActivity;
	}


	public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3)   {
	// Rows with data give a HashMap and are ignored here.
	HashMap item = (HashMap) adapterView.getItemAtPosition(position); 
	if (item == null)    {
		// Unlike the scroll listener, nothing here blocks a second task while one is still
		// running.
		CommentLoadMoreTask clMT = new CommentLoadMoreTask(comment);
		clMT.execute(new Void[0]);
	        }
	}
}
