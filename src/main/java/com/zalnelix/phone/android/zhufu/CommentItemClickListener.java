/*
 * Opens the detail screen for a tapped comment: the row position indexes the activity's comments
 * list, and a Share built from that comment's share fields is passed as the "share" extra.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zalnelix.phone.android.share.ShareDetail;
import com.zalnelix.phone.android.share.model.Share;
import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.util.StringUtils;

class CommentItemClickListener implements OnItemClickListener {
	final MyCommentsActivity activity;

	CommentItemClickListener(MyCommentsActivity context) {
		activity = context;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ShareComment comment = activity.comments.get(position);
		
		Share share = new Share();
		share.sid = comment.sid;
		share.imageUrl = comment.shareImage;
		share.imageThumbUrl = share.imageUrl;
		if(StringUtils.isNotEmpty(share.imageUrl, true)){
			// The full image URL is made by cutting at the last "_mid", e.g. "p/a_mid.jpg" becomes
			// "p/a.jpg"; the thumbnail keeps the original URL.
			int index = share.imageUrl.lastIndexOf("_mid");
			if(index>0){
				share.imageUrl = share.imageUrl.substring(0, index) + ".jpg";
			}
		}
		share.ctype = comment.shareType;
		share.content = comment.shareContent;
		
		Intent intent = new Intent(activity, ShareDetail.class);
		intent.putExtra("share", share);
		activity.startActivity(intent);
	}
}
