/*
 * Validates and posts a new comment when submit is tapped. It URL-encodes the typed text into
 * draftText, then builds the request URL into userKey according to userRole. While any score label
 * still shows the placeholder text it only warns. Otherwise it sends message 1 to the activity's
 * handler, which fetches userKey, then shows a success toast, opens the Comment list for the same
 * flag_id and type, and finishes this screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class CommentAddSubmitListener implements View.OnClickListener   {

    public void onClick(View view)   {
       // Only non-empty input is encoded; with empty input draftText keeps whatever value it held
       // before.
       if(commentAdd.commentInput.getText().toString() != null && !commentAdd.commentInput.getText().toString().equals("")){
        try{
            // UTF-8 URL encoding keeps spaces, ampersands and Chinese text from splitting the
            // query string; for example "a b&c" becomes "a+b%26c".
            commentAdd.draftText = (commentAdd.commentInput.getText().toString().equals("") ? "" : URLEncoder.encode(commentAdd.commentInput.getText().toString(), "UTF-8"));
        }catch(UnsupportedEncodingException unsupportedencodingexception){
            unsupportedencodingexception.printStackTrace();
        }
        }
        // The doctor role sends four scores and the patient-and-family role sends score1 to
        // score3; for any other role userKey is left as it was.
        if(commentAdd.userRole.equals("医生"))
            commentAdd.userKey = (new StringBuilder("http://service.example/tumor.php?mod=index&action=add_treatment_program_evaluate&user_id=")).append(commentAdd.userId).append("&flag_id=").append(commentAdd.flagId).append("&user=").append(commentAdd.userType2).append("&type=").append(commentAdd.type).append("&score1=").append(commentAdd.effectCheck.getText().toString()).append("&score2=").append(commentAdd.safetyCheck.getText().toString()).append("&score3=").append(commentAdd.convenienceCheck.getText().toString()).append("&score4=").append(commentAdd.overallCheck.getText().toString()).append("&content=").append(commentAdd.draftText).toString();
        else
        if(commentAdd.userRole.equals("患者及患者家属"))
            commentAdd.userKey = (new StringBuilder("http://service.example/tumor.php?mod=index&action=add_treatment_program_evaluate&user_id=")).append(commentAdd.userId).append("&flag_id=").append(commentAdd.flagId).append("&user=").append(commentAdd.userType2).append("&type=").append(commentAdd.type).append("&score1=").append(commentAdd.effectCheck.getText().toString()).append("&score2=").append(commentAdd.safetyCheck.getText().toString()).append("&score3=").append(commentAdd.convenienceCheck.getText().toString()).append("&content=").append(commentAdd.draftText).toString();
        // The non-short-circuit | evaluates all four comparisons, and any one label still showing
        // the placeholder blocks submission.
        if(commentAdd.effectCheck.getText().toString().equals("点击评论") | commentAdd.safetyCheck.getText().toString().equals("点击评论") | commentAdd.convenienceCheck.getText().toString().equals("点击评论") | commentAdd.overallCheck.getText().toString().equals("点击评论"))  {
            Toast.makeText(commentAdd, "您还有未评论的选项", Toast.LENGTH_SHORT).show();
        } else  {
            Message message = new Message();
            message.what = 1;
            // The toast and navigation below run right after the message is queued, without
            // waiting for the request to finish.
            commentAdd.handler.sendMessage(message);
            Toast.makeText(commentAdd, "添加评论成功!", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(commentAdd, Comment.class);
            intent.putExtra("titlename", commentAdd.titleName);
            intent.putExtra("flag_id", commentAdd.flagId);
            intent.putExtra("type", commentAdd.type);
            commentAdd.startActivity(intent);
            commentAdd.finish();
        }
    }
final Comment_add commentAdd;

    CommentAddSubmitListener(Comment_add commentAddActivity)   {
    	this.commentAdd = commentAddActivity;
    }
}
