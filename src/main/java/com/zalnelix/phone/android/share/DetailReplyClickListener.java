/*
 * Prepares a reply to one comment on the share detail screen. Each listener is bound at creation
 * to the comment that its row shows.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

import com.zalnelix.phone.android.share.model.ShareComment;

/**
 * 回复按钮的监听器，用于分享详情页中评论条目
 */
class DetailReplyClickListener implements View.OnClickListener {
	final ShareDetail detail;
	private final ShareComment comment;
	
	DetailReplyClickListener(ShareDetail detail, ShareComment comment) {
		this.detail = detail;
		this.comment = comment;
	}
	@Override
	public void onClick(View v) {
		// The reply prefix goes at the start so text already typed is kept after it.
		detail.shareCommentContent.getText().insert(0, "回复@"+comment.getUsername()+":");
		// Focus moves to the comment box so the user can type right after the prefix. Each further
		// click inserts another prefix.
		detail.shareCommentContent.requestFocus();
	}
}
