/*
 * Handler callback for the Comment screen. Message code 1 rebuilds the patient list inside the
 * third entry of pageViews, and every other code is ignored.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CommentMessageHandler implements Handler.Callback {
    final Comment comment;

    CommentMessageHandler(Comment comment1) {
        super();
        comment = comment1;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case 1: //'\001'
            comment.setupPatientList((View) comment.pageViews.get(2));
            break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
