/*
 * Sends the composed private message to the conversation partner and echoes it into the local
 * list. onPreExecute shows a sending notification and clears focus. The background step reads the
 * user's id, name, nickname and avatar from preferences, converts the input to HTML, calls
 * UserService.sendPm and, on success, builds a UserPm. The UI step appends it, scrolls to it and
 * empties the input, or shows pm_send_fail.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;

import com.zalnelix.phone.android.util.DateUtil;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserPm;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

class PmSendTask extends AsyncTask<Void, Void, Boolean> {
	final PmConversation conversation;
	/**
	 * Set only when sending succeeds and read only in handleSendResult when result is true, so it
	 * is never null there.
	 */
	private UserPm sent;

	PmSendTask(PmConversation pmConversation) {
		this.conversation = pmConversation;
	}

	protected Boolean sendMessage(Void... arg0) {
        String myuid = PrefUtils.getString(this.conversation, "login_userid", "");
        String myusername = PrefUtils.getString(this.conversation, "login_username", "");
        String headImageUrl = PrefUtils.getString((Context) this.conversation, "login_useravatar", "");
        String myNickname = PrefUtils.getString(this.conversation, "login_usernickname", "");
		String to = this.conversation.fromUser.fromUid;
		// The regex removes bare <p>, </p> and <p/> tags from the HTML before formatMessage runs.
		String pmContent = StringUtils.formatMessage(Html.toHtml(
				this.conversation.etPmContent.getText()).replaceAll(
				"</?p/?>", ""));
		boolean result = UserService.getInstance().sendPm(myuid, myusername, to,
				pmContent);
		if (result) {
			// 发送成功则记下这条消息，handleSendResult 在 UI 线程把它加入会话列表
			UserPm pm = new UserPm();
			pm.fromNickname = myNickname;
			pm.fromUid = myuid;
			pm.fromUsername = myusername;
            pm.fromAvatar = headImageUrl;
			pm.message = pmContent;
			// dateline is whole seconds since the epoch, so 3,500 ms gives 3.
			pm.dateline = (int) (System.currentTimeMillis() / 1000);
			pm.datetime = DateUtil.formatNow("yyyy-MM-dd HH:mm:ss");
			sent = pm;
		}
		return result;
	}

	protected void handleSendResult(Boolean result) {
		super.onPostExecute(result);
		this.conversation.hideNotification();
		if (result) {
			// 发布成功则更新聊天列表并且清空文本框中内容
			// Added here, on the UI thread that the list's adapter reads from.
			this.conversation.conversations.addLast(sent);
			this.conversation.adapter.notifyDataSetChanged();
			this.conversation.pmConversation
					.setSelection(this.conversation.adapter.getCount() - 1);
			this.conversation.etPmContent.setText("");
		} else {
			this.conversation.showAlert(ResourceUtils.getString(this.conversation, "pm_send_fail"));
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return sendMessage(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleSendResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.conversation.showProgressNotification(ResourceUtils.getString(this.conversation,
				"share_tip_data_sendding"));
		// 消失焦点
		this.conversation.etPmContent.clearFocus();
	}
}
