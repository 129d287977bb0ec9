/*
 * Loads the signed-in user's comments in pages of 20 off the UI thread and appends them to the
 * activity's list. onPreExecute checks for a stored user id first, and when none is found it
 * prompts for login and cancels the task; otherwise it shows a progress notice that handleComments
 * later hides. A refresh task restarts from offset 0 and replaces the list, while a plain one
 * continues from the current list size.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.os.AsyncTask;

import com.zalnelix.phone.android.share.model.ShareComments;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.MyCommentService;

class CommentsLoadTask extends AsyncTask<Void, Void, ShareComments> {
	final MyCommentsActivity activity;
	private boolean refresh = false;

	CommentsLoadTask(MyCommentsActivity context) {
		this(context, false);
	}

	CommentsLoadTask(MyCommentsActivity context, boolean refresh) {
		this.activity = context;
		this.refresh = refresh;
	}

	protected ShareComments loadComments(Void... params) {
		MyCommentService sc = MyCommentService.getInstance();

		String tuid = PrefUtils.getString(activity, "login_userid", "");
		// The offset is the number of comments already held, e.g. with 40 loaded the next request
		// starts at 40.
		int page = refresh ? 0 : activity.comments.size();
		int pagesize = 20;
		int type = 0;
		boolean cached = (refresh || activity.comments.size() > 0);

		ShareComments result = sc.loadCommments(tuid, page, pagesize, type,
				cached);

		return result;
	}

	protected void handleComments(ShareComments result) {
		super.onPostExecute(result);
		activity.hideNotification();

		if (result != null) {
			activity.inited = true;

			activity.numFound = result.numFound;
			activity.updateAbs();
			if (refresh) {
				// The list is cleared only once a result has arrived, so a failed refresh keeps
				// the old comments.
				activity.comments.clear();
			}
			activity.comments.addAll(result.data);
			activity.mAdapter.notifyDataSetChanged();

			int curSize = result.data.size();
			// A full page suggests more may follow: 20 or 40 items give true, while 13 or 0 give
			// false.
			activity.hasMore = (curSize > 0 && curSize % 20 == 0);
		} else {
			activity.hasMore = false;
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		String userId = PrefUtils.getString(activity, "login_userid", "");
		if (!StringUtils.hasText(userId)) {
			boolean bCancelled = PrefUtils.getBoolean(activity, "login_canceled", false);
			if (bCancelled) {
				PrefUtils.putValue(activity, "login_canceled", false);
				activity.showNotification("您尚未登录");
			} else {
				activity.showToast("请先登录");
				try {
					Intent intent = new Intent(activity,
							Class.forName(MainTabActivity.USER_LOGIN_ACTIVITY));
					intent.putExtra("from", "UserInfoActivity");
					activity.startActivityForResult(intent, 1001);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
			
			// For a cancelled task, AsyncTask does not deliver onPostExecute, so the comment list
			// stays unchanged.
			this.cancel(true);
		} else {
			activity.showProgressNotification(ResourceUtils.getResourceString(activity,
					refresh ? "share_tip_data_refreshing" : "share_tip_data_loading"));
		}
	}

	@Override
	protected ShareComments doInBackground(Void... params) {
		return this.loadComments(params);
	}

	@Override
	protected void onPostExecute(ShareComments result) {
		this.handleComments(result);
	}
}
