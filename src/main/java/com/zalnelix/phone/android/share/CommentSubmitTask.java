/*
 * Runs the comment-post flow for a ShareDetail screen as an AsyncTask, in the order onPreExecute,
 * then doInBackground, then onPostExecute. onPreExecute shows progress, disables the submit button
 * and hides the keyboard. doInBackground posts the comment off the UI thread and keeps it in a
 * field. onPostExecute then updates the screen on the UI thread.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;

import java.text.MessageFormat;
import java.util.HashMap;

class CommentSubmitTask extends AsyncTask<ShareComment, Integer, Boolean> {
    private ShareComment comment;
    final ShareDetail detail;

    CommentSubmitTask(ShareDetail shareDetail) {
        this.detail = shareDetail;
    }

    @Override
    protected Boolean doInBackground(ShareComment... shareComments) {
        Boolean result = Boolean.valueOf(false);
        // With no argument, false is returned at once and comment stays null, so onPostExecute
        // shows the failure tip.
        if (shareComments == null || shareComments.length == 0) {
            return result;
        }
        this.comment = shareComments[0];
        String url = this.detail.getString(R.string.config_share_comment);
        HashMap hashMap = this.comment.toHashMap();
        // appid is added to the comment's own map, so every post carries the screen's app id.
        hashMap.put("appid", this.detail.appid);
        String response = HttpUtils2.post(url, hashMap, false);
        // The server answers with a positive number on success
        try {
            // For example, "12" gives true, while "0", "-3", an empty reply or "ok" give false;
            // "ok" fails to parse and lands in the catch.
            return (!StringUtils.isNotEmpty(response) || Integer.valueOf(response.trim()).intValue() <= 0) ? result : Boolean.valueOf(true);
        } catch (NumberFormatException e) {
            return result;
        }
    }

    @Override
    protected void onPostExecute(Boolean bool) {
        super.onPostExecute(bool);
        this.detail.hideNotification();
        // The button is re-enabled on both outcomes, undoing the disable in onPreExecute.
        this.detail.shareCommentSubmit.setEnabled(true);
        if (bool.booleanValue()) {
            this.detail.shareCommentContent.setText("");
            this.detail.showNotification(this.detail.getString(R.string.share_tip_comment_success), 16);
            if (this.comment != null) {
                // Index 0 puts the new comment at the top of the list, ahead of comments already
                // loaded.
                this.detail.shareComments.addView(this.detail.makeCommentView(this.comment), 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            ShareDetail shareDetail = this.detail;
            // The count is raised locally rather than reloaded, so the title matches the server
            // only if this post was the only change.
            shareDetail.totalComments++;
            this.detail.shareCommmentsTitle.setSubTitle(MessageFormat.format("({0}篇评论)", new Object[]{Integer.valueOf(this.detail.totalComments)}));
            this.detail.shareLikesTitle.setSubTitle(MessageFormat.format("({0}人喜欢)", new Object[]{Integer.valueOf(this.detail.totalLikes)}));
            return;
        }
        this.detail.showNotification(this.detail.getString(R.string.share_tip_comment_fail), 16);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.detail.showProgressNotification(this.detail.getString(R.string.share_tip_data_sendding));
        this.detail.shareCommentSubmit.setEnabled(false);
        this.detail.inputMgr.hideSoftInputFromWindow(this.detail.shareCommentContent.getWindowToken(), 0);
    }
}
