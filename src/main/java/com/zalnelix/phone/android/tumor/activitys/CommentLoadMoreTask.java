/*
 * Loads doctor comments in the background from offset doctorData.size(), appends any non-empty
 * result to the doctor list, and reports every completion to handler4.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.os.Message;

import java.util.ArrayList;

class CommentLoadMoreTask extends AsyncTask   {
final Comment comment;
	CommentLoadMoreTask(Comment commentActivity)   {
		this.comment = commentActivity;
	}
	
	
	protected ArrayList loadMore(Void... voids)   {
	return comment.apiClient.getDoctorComments(comment.doctorData.size(), comment.doctorUrl);
	}
	
	
	protected void showMore(ArrayList arrlist)   {
	super.onPostExecute(arrlist);
	comment.hideDoctorLoading();
	// retryCount grows on every completion, including an empty or null result; for example, the
	// third completion sends what = 3.
	comment.retryCount += 1;
	Message msg = new Message();
	msg.what = comment.retryCount;
	comment.handler4.sendMessage(msg);
	if (arrlist != null && arrlist.size() != 0)   {
		comment.doctorData.addAll(arrlist);
		comment.doctorAdapter.notifyDataSetChanged();
		// Resetting patientPage to 0 lets DoctorCommentsScrollListener start another load.
		comment.patientPage = 0;
	      }
		          
	}
	
	
	protected Object doInBackground(Object... arg0)   {
		return loadMore();
	}


	protected void onPostExecute(Object obj)   {
		showMore((ArrayList)obj);
	}


	protected void onPreExecute()   {
		super.onPreExecute();
		comment.showDoctorLoading();
	}
}
