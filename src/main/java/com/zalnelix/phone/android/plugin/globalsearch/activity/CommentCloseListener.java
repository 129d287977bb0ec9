/*
 * Click handler that closes the comment screen by calling finish on the PublicMedicalComment
 * activity it was built with.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

class CommentCloseListener implements View.OnClickListener {
    final PublicMedicalComment comment;
    
    CommentCloseListener(PublicMedicalComment publicMedicalComment) {
        comment = publicMedicalComment;
    }
    
    @Override
    public void onClick(View view) {
        comment.finish();
    }
}
