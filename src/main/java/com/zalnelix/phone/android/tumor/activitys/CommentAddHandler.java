package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * On message 1, requests the comment URL (userKey) built by the submit listener, which posts the
 * comment.
 */
class CommentAddHandler implements Handler.Callback   {
    
    
    public boolean handleMessage(Message message)   {
    	switch(message.what)   {
    	case 1:
    	commentAdd.cacheHelper.fetchFormattedUrl(commentAdd.userKey);
    	    break;
    	}
        // Returns false, so the Handler's own handleMessage still runs afterward.
        return false;
    }
    
final Comment_add commentAdd;
    CommentAddHandler(Comment_add commentAddActivity)   {
    	this.commentAdd = commentAddActivity;
    }
}
