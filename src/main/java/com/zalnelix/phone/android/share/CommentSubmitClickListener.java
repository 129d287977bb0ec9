/*
 * Handles the comment submit button. It converts the typed text to HTML and rejects empty input.
 * When no user id is stored, it opens the login screen. Otherwise it starts SendCommentTask with
 * the encoded text, stripped of paragraph tags.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.MainTabActivity;

class CommentSubmitClickListener implements View.OnClickListener{

	final ShareCommentsActivity activity;
	CommentSubmitClickListener(ShareCommentsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Clicks are ignored while isShowNotify() reports true.
		if(!activity.isShowNotify()){
			String content = Html.toHtml(activity.shareCommentContent.getText());
			if (!com.zalnelix.phone.android.util.StringUtils.hasContent(content)) {
				activity.showToast(activity.shareCommentContent.getHint());
				activity.shareCommentContent.requestFocus();
			} else {
				// The empty default makes a missing preference count as not logged in.
				String userid = com.zalnelix.phone.android.util.PrefUtils.getString(activity, Constants.PREF_LOGIN_USERID, "");
				if (!com.zalnelix.phone.android.util.StringUtils.isNotEmpty(userid,true)) {
					activity.showToast("请先登录");
					try {
						//跳转到登录
						Intent intent = new Intent(activity, Class.forName(MainTabActivity.USER_LOGIN_ACTIVITY));
						intent.putExtra("from", "ShareCommentsActivity");
						// The request code REQ_LOGIN identifies this login round trip when the
						// result comes back to the activity.
						activity.startActivityForResult(intent, Constants.REQ_LOGIN);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}					
				} else {
					// Html.toHtml wraps text in paragraph tags, and the regex removes the <p>,
					// </p> and <p/> forms before encoding.
					new SendCommentTask(activity).execute(StringUtils.encode(content.replaceAll("</?p/?>", "")));
				}
			}
		}
		
	}
	
}
