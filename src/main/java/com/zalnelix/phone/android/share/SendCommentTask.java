/*
 * Posts the text typed in the activity as a comment and, on success, shows it at the top of the
 * list without reloading. onPreExecute shows a progress notice and disables submit. doInBackground
 * builds both the POST fields and a local CommentItem from the login details stored in
 * preferences. onPostExecute re-enables submit, reports the outcome and inserts that item.
 */
package com.zalnelix.phone.android.share;

import android.os.AsyncTask;

import com.zalnelix.phone.android.share.model.CommentItem;
import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.R;

import java.util.HashMap;

class SendCommentTask extends
	AsyncTask<String, Void, Boolean> {
	final ShareCommentsActivity activity;
	private CommentItem sentComment;

	SendCommentTask(ShareCommentsActivity activity_)
	{
		this.activity = activity_;
	}

	protected Boolean sendComment(String... params) {
		Boolean result = false;
		Object robj = result;
		// A null or empty params array returns false without sending any request.
		if (params == null)
			robj = result;
		else if (params.length != 0) {
			String comment = params[0];
			HashMap param = new HashMap();
			String url = activity.getString(R.string.config_share_comment);
			String uid = PrefUtils.getString(activity, "login_userid", "");
			String username = PrefUtils.getString(activity, "login_username", "");
			String nickname = PrefUtils.getString(activity, "login_user_nickname", "");
			param.put("appid", "YOUR_APP_ID");
			param.put("uid", uid);
			param.put("username", username);
			param.put("nickname", nickname);
			param.put("sid", activity.sid);
			// Only type 1 sends cid, which makes the post a reply to that comment; otherwise the
			// comment is posted against sid alone.
			if (activity.type == 1)
				param.put("cid", activity.cid);
			param.put("from", "Android");
			param.put("comment", comment);

			// The local copy mirrors what was sent so it can be listed at once. It is kept in a
			// field so onPostExecute can insert it.
			sentComment = new CommentItem();
			sentComment.sid = activity.sid;
			sentComment.cid = activity.cid;
			sentComment.ctype = activity.type;
			sentComment.uid = uid;
			sentComment.username = username;
			sentComment.nickname = nickname;
			sentComment.avatar = PrefUtils.getString(activity, "login_useravatar", "");
			sentComment.comment = comment;
			sentComment.from = "Android";
			// add_time holds whole seconds and addTime is formatted from it. For example, a clock
			// of 5,250 ms gives "5" and then 5,000 ms, dropping the milliseconds.
			sentComment.add_time = String.valueOf((int)(System.currentTimeMillis() / 1000l));
			sentComment.addTime = DateUtil.format(Integer.valueOf(sentComment.add_time).intValue() * 1000L);
			if (StringUtils.isNotEmpty(sentComment.avatar, true)) {
				HttpClient2.getInstance().refreshImage(sentComment.avatar);
			}
			String str = HttpUtils2.post(url, param);
			Boolean sentSuccess = false;
			if (StringUtils.isNotBlank(str)) {
				//如果服务端返回的是大于0的数值，则发表成功
				try {
					// Success means the trimmed body parses to a positive integer: "12" succeeds,
					// while "0", "-1" or non-numeric text fails.
					sentSuccess = Integer.valueOf(str.trim()).intValue() > 0 ? true : false;
				} catch (NumberFormatException e) {
					sentSuccess = false;
				}
			}
			robj = sentSuccess;
		}
		return (Boolean)robj;
	}

	protected void onSendComplete(Boolean sentSuccess) {
		super.onPostExecute(sentSuccess);
		activity.hideNotification();
		activity.shareCommentSubmit.setEnabled(true);
		if (sentSuccess.booleanValue()) {
			activity.shareCommentContent.setText("");
			activity.showNotification(activity.getString(R.string.share_tip_comment_success));
			// The type 2 list holds only comments fetched by mention, so a sent comment is not
			// inserted there.
			if (sentComment != null && activity.type != 2) {
				activity.comments.addFirst(sentComment);
				activity.commentAdapter.notifyDataSetChanged();
			}
		}
		else
			activity.showNotification(activity.getString(R.string.share_tip_comment_fail));
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return sendComment(params);
	}

	@Override
	protected void onPostExecute(Boolean sentSuccess) {
		onSendComplete(sentSuccess);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		//显示当前异步任务的加载框
		activity.showProgressNotification(activity.getString(R.string.share_tip_data_sendding));
		activity.shareCommentSubmit.setEnabled(false);
	}
}
