/*
 * Opens the full reply list for one comment when its reply-count header is tapped. The new
 * ShareCommentsActivity always gets type 1, the comment's sid and cid, and the comment quoted as
 * "@name:text".
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.share.model.CommentItem;

class ReplyListClickListener implements View.OnClickListener
{
	final CommentListAdapter adapter;
	private final CommentItem item;

	ReplyListClickListener(CommentListAdapter adapter, CommentItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ShareCommentsActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("sid", this.item.sid);
		intent.putExtra("cid", this.item.cid);
		intent.putExtra("quote", "@" + item.getUsername() + ":" + item.comment);
		this.adapter.activity.startActivity(intent);
	}
}
