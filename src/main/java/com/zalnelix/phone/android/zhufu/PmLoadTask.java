/*
 * Fetches one page of private messages between the signed-in user and the conversation partner.
 * The background step calls UserService.getPmDetails with the current message count as offset and
 * a page size of 20, and loads each avatar once. The UI step prepends older history or, in refresh
 * mode, appends the new messages to the shared conversations deque and scrolls the list.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserPm;
import com.zalnelix.phone.android.zhufu.bussiness.UserPms;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

import java.util.List;

class PmLoadTask extends AsyncTask<Void, Void, UserPms> {
	final PmConversation conversation;
	/**
	 * When true, the task passes lastServerTime to the service instead of 0, appends the results
	 * at the end and always scrolls to the last row.
	 */
	private boolean refresh = false;

	PmLoadTask(PmConversation pmConversation) {
		this(pmConversation, false);
	}

	PmLoadTask(PmConversation pmConversation, boolean refresh) {
		this.conversation = pmConversation;
		this.refresh = refresh;
	}

	protected UserPms loadMessages(Void... arg0) {
		UserService service = UserService.getInstance();
        String myuid = PrefUtils.getString(this.conversation, "login_userid", "");
		UserPms userPms = service.getPmDetails(this.conversation.fromUser.fromUid,
				myuid, this.conversation.conversations.size(), 20,
				this.refresh ? this.conversation.lastServerTime : 0);
        // Each avatar is fetched only while still null, so later pages reuse the bitmaps loaded by
        // the first task.
        if (conversation.fromAvatar == null) {
            // 加载头像
            this.conversation.fromAvatar = HttpClient2.getInstance()
                    .loadImage(
                            this.conversation.fromUser.fromAvatar);
        }
        if (conversation.myAvatar == null) {
            String headImageUrl = PrefUtils.getString(conversation, "login_useravatar", "");
            this.conversation.myAvatar = HttpClient2.getInstance()
                    .loadImage(
                            headImageUrl);
        }
		return userPms;
	}

	@SuppressWarnings({ "unchecked" })
	protected void appendMessages(UserPms result) {
		super.onPostExecute(result);
		this.conversation.hideNotification();
		if (result != null) {
			this.conversation.lastServerTime = result.serverTime;
			// Only a full page keeps paging: 40 messages (40 % 20 == 0) leave hasMore true, while
			// 13 clear it. Holding more than 500 messages before this page is added also clears
			// it.
			this.conversation.hasMore = result.data.size() > 0
					&& result.data.size() % 20 == 0
					&& this.conversation.conversations.size() <= 500;
			for (UserPm msg : (List<UserPm>) result.data) {
				// 加入内存
				if (!this.refresh)
					this.conversation.conversations.addFirst(msg);
				else
					this.conversation.conversations.addLast(msg);
			}
			this.conversation.adapter.notifyDataSetChanged();
			// The list jumps to its last row after a refresh, or while at most 20 rows exist (the
			// first page). Deeper history loads do not move the selection.
			if (this.refresh || this.conversation.adapter.getCount() <= 20) {
				this.conversation.pmConversation
						.setSelection(this.conversation.adapter.getCount() - 1);
			}
		} else {
			this.conversation.hasMore = false;
		}
	}

	@Override
	protected UserPms doInBackground(Void... params) {
		return loadMessages(params);
	}

	@Override
	protected void onPostExecute(UserPms result) {
		appendMessages(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.conversation.showProgressNotification(ResourceUtils.getString(this.conversation,
				this.refresh ? "share_tip_data_refreshing"
						: "share_tip_data_loading"));
	}
}
