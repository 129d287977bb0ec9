/*
 * Fetches one page of up to 20 private messages for the stored user id. The page is appended to
 * the activity's userPms list, or replaces it when the task was built with refresh. onPreExecute
 * shows a loading notice; without a login it instead cancels the task after a notice or a jump to
 * the login screen. doInBackground calls UserService.getPms, and onPostExecute hands off to
 * onResult. onResult updates the list, the adapter and hasMore, then starts avatar downloads.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.zalnelix.phone.android.share.ZalnelixShare.ImageAsyncLoadTask;
import com.zalnelix.phone.android.share.ZalnelixShare.ImageLoadTask;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserPm;
import com.zalnelix.phone.android.zhufu.bussiness.UserPms;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

import java.util.ArrayList;
import java.util.List;

class UserPmsLoadTask extends AsyncTask<Void, Integer, UserPms> {
	final UserPmsActivity activity;
	private boolean refresh = false;
	/**
	 * Holds one ImageLoadTask per message that has an avatar URL; it is refilled and handed off in
	 * onResult.
	 */
	private List avatarTasks = new ArrayList();

	UserPmsLoadTask(UserPmsActivity activity) {
		this(activity, false);
	}

	UserPmsLoadTask(UserPmsActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	protected UserPms doInBackground(Void... params) {
		// The second argument is 0 on refresh and otherwise the number of messages already loaded,
		// e.g. 40 after two full pages. The 20 is the page size that the hasMore test depends on.
		return UserService.getInstance().getPms(
				PrefUtils.getString(activity, "login_userid", ""),
				refresh ? 0 : activity.userPms.size(),
				20,
				0);
	}

	protected void onPostExecute(UserPms result) {
		onResult(result);
	}

	protected void onResult(UserPms result) {
		super.onPostExecute(result);

		// The notice from onPreExecute is hidden for every result, including null.
		activity.hideNotification();
		
		if (result != null) {
			activity.inited = true;
			avatarTasks.clear();
			// The list is cleared only after a non-null result, so a failed refresh leaves the old
			// messages shown.
			if (refresh) {
				activity.userPms.clear();
			}
			for (UserPm pm : (List<UserPm>) result.data) {
				System.out.println("add data ...");
				activity.userPms.addLast(pm);
				
				if (StringUtils.hasText(pm.fromAvatar, true)) {
					avatarTasks.add(new ImageLoadTask(0, pm.fromUid, pm.fromAvatar, 0, 0, 0, 0));
				}
			}
			activity.pmAdapter.notifyDataSetChanged();
			// 是否还有更多数据
			int size = result.data.size();
			// A full page of 20 means more may follow; 13 or 0 rows ends paging. If the last real
			// page holds exactly 20, the next request returns 0 rows and paging stops there.
			activity.hasMore = size > 0 && (size % 20) == 0;
		} else {
			activity.hasMore = false;
		}
		
		// This runs after failures too, so an empty adapter always ends with the no-messages
		// notice.
		if (activity.pmAdapter.getCount() == 0) {
			activity.showNotification(ResourceUtils.getString((Context) activity, "tip_nopms"));
		}
		
		// Avatar downloads start only after the list and adapter are updated, using the activity's
		// executor and image callback.
		if (avatarTasks.size() > 0) {
			new ImageAsyncLoadTask(activity.executor, avatarTasks,
					activity.imageLoadCallback).execute();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		
		// Login state is judged only by a non-empty login_userid.
		if (StringUtils.isNotEmpty(PrefUtils.getString(activity, "login_userid", ""))) {
			// 如果已经登录，则显示"载入数据..."
			String name = refresh ? "share_tip_data_refreshing" : "share_tip_data_loading";
			activity.showProgressNotification(ResourceUtils.getString((Context) activity, name));
		} else {
			// 如果已经取消了登录，则不再提示登录
			if (PrefUtils.getBoolean(activity, "login_canceled", false)) {
				PrefUtils.setBoolean(activity, "login_canceled", false);
				activity.showNotification("您尚未登录");
			} else {
				// 如果尚未登录则提示登录
				activity.showToast("请先登录");
				try {
					// The login screen class is looked up by name. If the lookup fails, only the
					// stack trace is printed and no screen opens, but the task is still cancelled
					// below.
					Intent intent = new Intent(activity, Class.forName(MainTabActivity.USER_LOGIN_ACTIVITY));
					intent.putExtra("from", "UserInfoActivity");
					activity.startActivityForResult(intent, 1001);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
			// Cancelling inside onPreExecute keeps onPostExecute and onResult from running for
			// this execution.
			cancel(true);
		}
	}
}
