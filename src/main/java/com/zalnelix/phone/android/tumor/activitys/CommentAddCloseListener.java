/*
 * Finishes the Comment_add activity when the view this listener is attached to is clicked.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class CommentAddCloseListener implements android.view.View.OnClickListener {
    final Comment_add commentAdd;

    CommentAddCloseListener(Comment_add commentadd) {
        super();
        commentAdd = commentadd;
    }

    public void onClick(View view) {
        commentAdd.finish();
    }
}
