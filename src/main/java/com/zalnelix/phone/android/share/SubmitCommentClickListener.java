/*
 * Checks and submits a comment on the shown share. Empty input shows an alert with the field's
 * hint and refocuses the field, and a missing login id sends the user to login with request code
 * 1001. Otherwise a ShareComment built from the stored login and the cleaned HTML text is passed
 * to CommentSubmitTask.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.view.View;

import com.zalnelix.phone.android.share.model.ShareComment;
import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.UserLogin;

class SubmitCommentClickListener implements View.OnClickListener {
	final ShareDetail detail;

	SubmitCommentClickListener(ShareDetail detail) {
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		// 注意HTML
		String comment = Html.toHtml(detail.shareCommentContent.getText());
		if(!StringUtils.isNotEmpty(comment)) {
			detail.showAlert(detail.shareCommentContent.getHint());
			detail.shareCommentContent.requestFocus();
		} else {
			String login_userid = PrefUtils.getString(detail, "login_userid", "");	
			String login_username = PrefUtils.getString(detail, "login_username", "");
			String login_usernickname = PrefUtils.getString(detail, "login_usernickname", "");
			if(!StringUtils.hasText(login_userid, true)) {
				detail.showToast("请先登录");
				 Intent login = new Intent(detail, UserLogin.class);
				 login.putExtra("from", "ShareDetail");
	   			 detail.startActivityForResult(login, 1001);
			} else {
				ShareComment done = new ShareComment(); 
	   			done.uid = login_userid;
	   			// The nickname is used when it has text; otherwise the login username is used.
	   			done.username = !StringUtils.hasText(login_usernickname, true)?
   						login_username : login_usernickname;
	   			done.sid = detail.share.sid;
	   			// Removing bare p tags and running convertHtml matches how SharePostTask prepares
	   			// share content.
	   			done.comment = StringUtils.convertHtml(comment.replaceAll("</?p/?>", ""));
	   			// The time is stamped on the device with the pattern yyyy-MM-dd HH:mm:ss.
	   			done.addTime = DateUtil.now("yyyy-MM-dd HH:mm:ss");
	   			
	   			Log.d("DEBUG", "comment.comment="+done.comment);
	   			
	   			new CommentSubmitTask(detail).execute(done);
			}
		}
		
	}
}
