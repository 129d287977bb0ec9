/*
 * Opens the full comment list for the current share when its comment title is tapped.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.util.StringUtils;

class CommentsClickListener implements View.OnClickListener {
    final ShareDetailLoadTask task;

    CommentsClickListener(ShareDetailLoadTask shareDetailLoadTask) {
        this.task = shareDetailLoadTask;
    }

    @Override
    public void onClick(View view) {
        // With one comment or none, the tap does nothing.
        if (this.task.detail.totalComments > 1) {
            Intent intent = new Intent(this.task.detail, ShareCommentsActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("sid", this.task.detail.share.sid);
            String content = StringUtils.nullToEmpty(this.task.detail.share.content);
            // Content of 20 characters or more is cut to its first 20 plus "...", so exactly 20
            // characters also gains the ellipsis.
            if (content.length() >= 20) {
                content = String.valueOf(content.substring(0, 20)) + "...";
            }
            intent.putExtra("quote", "@" + this.task.detail.share.getUsername() + ":" + content);
            this.task.detail.startActivity(intent);
        }
    }
}
