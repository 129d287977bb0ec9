/*
 * Applies a rating picked in the fourth score dialog: index i selects the scoreValues label shown
 * in overallCheck and is saved as overallScore, so reopening the dialog pre-checks it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class CommentAddScore4DialogListener implements DialogInterface.OnClickListener   {

    public void onClick(DialogInterface dialoginterface, int i)   {
    	// The label text is sent as score4 only in the doctor request, but the submit listener
    	// checks it for every role.
    	clickListener.commentAdd.overallCheck.setText(clickListener.commentAdd.scoreValues[i]);
        dialoginterface.dismiss();
        clickListener.commentAdd.overallScore = i;
    }
final CommentAddScore4ClickListener clickListener;
    CommentAddScore4DialogListener(CommentAddScore4ClickListener commentAddScore4ClickListener)   {
    	clickListener = commentAddScore4ClickListener;
    }
}
