/*
 * On tap, opens a single-choice rating dialog that lists scoreValues with overallScore
 * pre-checked. CommentAddScore4DialogListener applies the pick, and the cancel button closes the
 * dialog with no change.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.AlertDialog;
import android.view.View;

class CommentAddScore4ClickListener implements View.OnClickListener   {

    public void onClick(View view)   {
        (new AlertDialog.Builder(commentAdd)).setTitle("请选择您的评分").setSingleChoiceItems(commentAdd.scoreValues, commentAdd.overallScore,
        new CommentAddScore4DialogListener(this)).setNegativeButton("取消", null).show();
    }
final Comment_add commentAdd;
    CommentAddScore4ClickListener(Comment_add commentAddActivity)   {
    	this.commentAdd = commentAddActivity;
    }
}
