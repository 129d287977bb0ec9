/*
 * Counts how often the comment list changes scroll state while its last row is visible, and starts
 * one CommentLoadAllTask when that count first reaches 1.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;

class CommentScrollListener implements android.widget.AbsListView.OnScrollListener {
    final Comment comment;

    CommentScrollListener(Comment comment1) {
        super();
        comment = comment1;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        
        // Each state change with the last position on screen increments doctorPage. The load
        // starts only on the step that makes it exactly 1 (e.g. 0 to 1), so later reaches of the
        // end just raise the counter.
        if (view.getLastVisiblePosition() == view.getCount() - 1)
        {
            comment.doctorPage++;
            if(comment.doctorPage==1){
                (new CommentLoadAllTask(comment)).execute(new Void[0]);
            }
            
        }
    }
}
