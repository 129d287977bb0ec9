/*
 * Opens the comments screen for the shown share with type 0, its sid, and a quote of "@user:"
 * followed by a plain-text brief. Nothing happens when isShowNotify returns true.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.util.StringUtils;

class ViewCommentsClickListener implements View.OnClickListener {
	final ShareDetail detail;

	ViewCommentsClickListener(ShareDetail detail) {
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		if(!detail.isShowNotify()){
			Intent comments = new Intent(detail, ShareCommentsActivity.class);
			comments.putExtra("type", 0);
			comments.putExtra("sid", detail.share.sid);
			// 20字之后的内容用...代替
			String brief = StringUtils.toPlainText(detail.share.content);
			// A 25-character text becomes its first 20 characters plus "..."; exactly 20 also gets
			// "...", and 19 stays unchanged.
			if(brief.length()>=20) brief = brief.substring(0, 20)+"...";
			comments.putExtra("quote", "@"+detail.share.getUsername()+":"+brief);
			
			detail.startActivity(comments);
		}
	}

}
