/*
 * Watches the doctor-comment list and starts CommentLoadMoreTask once the user settles at the last
 * row. The activity's patientPage counter guards against starting the same load twice.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;

/**
 * Starts a doctor-comment load when the list has been scrolled to its last row.
 */
class DoctorCommentsScrollListener implements AbsListView.OnScrollListener   
{
final Comment comment;
	DoctorCommentsScrollListener(Comment commentActivity)   {
		this.comment = commentActivity;
	}


	/**
	 * Nothing is checked here, so loading is judged only when the scroll state changes.
	 */
	public void onScroll(AbsListView absListView, int i, int j, int k)   {  
	
	}


	public void onScrollStateChanged(AbsListView absListView, int i)   {
	// The last row counts too, including a footer row if the adapter has one.
	if(absListView.getLastVisiblePosition() == absListView.getCount() - 1)   {
			// The task runs only on the call that raises patientPage from 0 to 1;
			// CommentLoadMoreTask sets it back to 0 after a non-empty result, so repeated scroll
			// events start no second load.
			comment.patientPage += 1;
	// While a load is still running, further events push patientPage to 2, 3 and so on, and none
	// of them start a task.
	if (comment.patientPage == 1)   {
			CommentLoadMoreTask clM = new CommentLoadMoreTask(comment);
			clM.execute(new Void[0]);
	        }
	    }
	} 
}
