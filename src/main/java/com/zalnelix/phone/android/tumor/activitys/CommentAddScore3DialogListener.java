/*
 * Applies a rating picked in the third score dialog: index i selects the scoreValues label shown
 * in convenienceCheck and is saved as convenienceScore, so reopening the dialog pre-checks it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class CommentAddScore3DialogListener implements DialogInterface.OnClickListener   {

    public void onClick(DialogInterface dialoginterface, int i)   {
    	// The label text, not the index, is what the submit listener sends as score3 and compares
    	// against the placeholder.
    	clickListener.commentAdd.convenienceCheck.setText(clickListener.commentAdd.scoreValues[i]);
        dialoginterface.dismiss();
        clickListener.commentAdd.convenienceScore = i;
    }

final CommentAddScore3ClickListener clickListener;
    CommentAddScore3DialogListener(CommentAddScore3ClickListener commentAddScore3ClickListener)   {
    	clickListener = commentAddScore3ClickListener;
    }
}
