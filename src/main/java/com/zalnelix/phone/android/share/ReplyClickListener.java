/*
 * Handles a row's reply button by opening a new comments screen scoped to that comment, with the
 * comment quoted at the top.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.share.model.CommentItem;

class ReplyClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	private final CommentItem item;

	ReplyClickListener(CommentListAdapter adapter, CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The new screen defaults to type 1, the replies to one comment. In the type 0 list the
		// input box also gets a "回复@name:" prefix at its start. In type 2 the item's own ctype is
		// kept, and a ctype of 1 targets ccid instead of cid.
		int type = 1;
		String cid = this.item.cid;
		if (adapter.activity.type == 0)
		{
			adapter.activity.shareCommentContent.getText().insert(0, "回复@" + item.getUsername() + ":");
		}
		if (adapter.activity.type == 2)
		{
			type = item.ctype;
			cid = (type == 1) ? item.ccid : item.cid;
		}
		Intent intent = new Intent(v.getContext(), ShareCommentsActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("sid", this.item.sid);
		intent.putExtra("cid", cid);
		intent.putExtra("quote", "@" + item.getUsername() + ":" + item.comment);
		this.adapter.activity.startActivity(intent);
	}
}
