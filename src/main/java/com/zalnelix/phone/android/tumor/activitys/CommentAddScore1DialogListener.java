/*
 * Applies a rating picked in the first score dialog: index i selects the scoreValues label shown
 * in effectCheck and is saved as effectScore, so reopening the dialog pre-checks it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class CommentAddScore1DialogListener implements DialogInterface.OnClickListener   {

    public void onClick(DialogInterface dialoginterface, int i)   {
    	// The label text, not the index, is what the submit listener sends as score1 and compares
    	// against the placeholder.
    	clickListener.commentAdd.effectCheck.setText(clickListener.commentAdd.scoreValues[i]);
        dialoginterface.dismiss();
        clickListener.commentAdd.effectScore = i;
    }
    final CommentAddScore1ClickListener clickListener;

    CommentAddScore1DialogListener(CommentAddScore1ClickListener commentAddScore1ClickListener)   {
    	clickListener = commentAddScore1ClickListener;
    }
}
