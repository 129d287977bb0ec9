/*
 * Applies a rating picked in the second score dialog: index i selects the scoreValues label shown
 * in safetyCheck and is saved as safetyScore, so reopening the dialog pre-checks it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class CommentAddScore2DialogListener implements DialogInterface.OnClickListener   {

    public void onClick(DialogInterface dialoginterface, int i)   {
    	// The label text, not the index, is what the submit listener sends as score2 and compares
    	// against the placeholder.
    	clickListener.commentAdd.safetyCheck.setText(clickListener.commentAdd.scoreValues[i]);
        dialoginterface.dismiss();
        clickListener.commentAdd.safetyScore = i;
    }
final CommentAddScore2ClickListener clickListener;
    CommentAddScore2DialogListener(CommentAddScore2ClickListener commentAddScore2ClickListener)   {
    	clickListener = commentAddScore2ClickListener;
    }
}
