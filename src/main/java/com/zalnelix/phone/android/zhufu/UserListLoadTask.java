/*
 * Loads the next page of 20 users for UserListActivity and queues their avatars for download. The
 * background step asks UserService.getUserList for the activity's type, tuid and normalized,
 * encoded keyword, then turns each JSON object into a row map and an ImageLoadTask. The UI step
 * appends the rows and shows a type-specific empty message when the list is still empty.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.share.ZalnelixShare.ImageAsyncLoadTask;
import com.zalnelix.phone.android.share.ZalnelixShare.ImageLoadTask;
import com.zalnelix.phone.android.util.JsonUtils;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开界面读取数据
 */
class UserListLoadTask extends AsyncTask<Void, Void, Void> {
	/**
	 * Rows are gathered here off the UI thread and only added to userList in refreshView.
	 */
	private final List<HashMap<String, String>> loaded = new ArrayList<HashMap<String, String>>();
	final UserListActivity activity;
	private List<ImageLoadTask> imageTasks = new ArrayList<ImageLoadTask>();

	UserListLoadTask(UserListActivity userListActivity) {
		this.activity = userListActivity;
	}

	protected Void loadUsers(Void... arg0) {
		UserService service = UserService.getInstance();
		String myuid = PrefUtils.getString(this.activity, "login_userid", "");
		// The offset is the number of users already listed, so with 40 rows the request starts at
		// 40 for 20 more.
		String userListData = service.getUserList(this.activity.type, myuid,
				this.activity.tuid,
				StringUtils.encode(StringUtils.normalize(this.activity.keyword)),
				this.activity.userList.size(), 20);
		try {
			if (userListData != null) {
				JSONArray jsonArray = new JSONArray(userListData);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonData = jsonArray.getJSONObject(i);
					HashMap<String, String> mapData = new HashMap<String, String>();
					JsonUtils.copyToMap(jsonData, mapData);
					if (StringUtils.hasText(mapData.get("c_nickname"), true)) {
						// 用户昵称不为空则优先显示
						mapData.put("username", mapData.get("c_nickname"));
					} else {
						mapData.put("username", mapData.get("c_username"));
					}
					// 处理分享内容
					mapData.put(
							"last_share",
							StringUtils.buildShareContent(mapData.get("last_share")));
					loaded.add(mapData);
					// 添加用户头像下载任务到集合
					String url = mapData.get("c_avatar");
					if (StringUtils.hasText(url, true)) {
						imageTasks.add(new ImageLoadTask(
								0, mapData
										.get("c_uid"), url, 0, 0, 0, 0));
					}
				}
				// Same full-page rule as the message list: 20 or 40 objects keep hasMore true, and
				// 7 or 0 clear it. On null data or a JSON error hasMore is left unchanged, and
				// rows parsed before an error are still appended.
				this.activity.hasMore = jsonArray.length() > 0
						&& jsonArray.length() % 20 == 0;
			}
		} catch (JSONException e) {
			this.activity.error("解析用户列表出错", e);
		}
		return null;
	}

	protected void refreshView(Void result) {
		super.onPostExecute(result);
		this.activity.hideNotification();
		// Added here, on the UI thread that the list's adapter reads from.
		this.activity.userList.addAll(loaded);
		// Rows are shown before any avatar download begins. One ImageAsyncLoadTask on the
		// activity's executor then handles the whole page, and none starts when no row had an
		// avatar URL.
		this.activity.adapter.notifyDataSetChanged();
		// Types 0 to 5 each get an empty message, types 1 to 4 also retitle the screen, and type 3
		// shows the search keyword. Any other type shows nothing.
		if (this.activity.adapter.getCount() == 0) {
			if (this.activity.type == 0) {
				this.activity.showNotification("nobody", 16);
			} else if (this.activity.type == 1) {
				this.activity.setTitle("关注列表");
				this.activity.showNotification("nobody", 16);
			} else if (this.activity.type == 2) {
				this.activity.setTitle("标签列表");
				this.activity.showNotification("没有标签", 16);
			} else if (this.activity.type == 3) {
				this.activity.setTitle("搜索：" + this.activity.keyword);
				this.activity.showNotification("没有符合条件的用户", 16);
			} else if (this.activity.type == 4) {
				this.activity.setTitle("好友列表");
				this.activity.showNotification("nobody", 16);
			} else if (this.activity.type == 5) {
				this.activity.showNotification("还没有人被你拉入黑名单呢", 16);
			}
		}
		// 启动批量下载图片
		if (imageTasks.size() > 0)
			new ImageAsyncLoadTask(this.activity.executor, imageTasks,
					this.activity.imageLoadCallback).execute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadUsers(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		refreshView(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.activity
				.showProgressNotification(ResourceUtils.getString(this.activity, "share_tip_data_loading"));
	}
}
