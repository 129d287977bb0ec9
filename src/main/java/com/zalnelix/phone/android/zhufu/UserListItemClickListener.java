/*
 * Handles taps in the user list in three ways. A position with no data (getItemAtPosition returns
 * null) opens a full UserListActivity of type 0 for the same tuid and target. With target 0, a
 * user row opens UserInfoActivity. With any other target, the chosen user is returned as the
 * activity result and saved to the select_user preference, and the activity finishes.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.zalnelix.phone.android.util.PrefUtils;

import java.util.HashMap;

class UserListItemClickListener implements OnItemClickListener {
	final UserListActivity activity;

	UserListItemClickListener(UserListActivity userListActivity) {
		this.activity = userListActivity;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		HashMap<String, String> userMap = (HashMap<String, String>) parent
				.getItemAtPosition(position);
		if (userMap == null) {
			// 显示更多
			Intent intent = new Intent(this.activity, UserListActivity.class);
			intent.putExtra("isChild", false);
			intent.putExtra("type", 0);
			intent.putExtra("tuid", this.activity.tuid);
			intent.putExtra("target", this.activity.target);
			this.activity.startActivityForResult(intent, 1003);
		} else {
			if (this.activity.target == 0) {
				// 跳转到用户详细页面
				Intent intent = new Intent(this.activity,
						UserInfoActivity.class);
				intent.putExtra("uid", userMap.get("c_uid"));
				intent.putExtra("username", userMap.get("username"));
				this.activity.startActivity(intent);
			} else {
				// 返回上一个界面
				Intent intent = new Intent();
				intent.putExtra("uid", userMap.get("c_uid"));
				intent.putExtra("username", userMap.get("username"));
				intent.putExtra("avatar", userMap.get("c_avatar"));
				intent.putExtra("target", this.activity.target);
				// setResult must run before finish so the caller receives uid, username, avatar
				// and target. The stored preference reads like uid=7&username=u7&avatar=<url>.
				this.activity.setResult(Activity.RESULT_OK, intent);
				// 保存用户选择结果
				PrefUtils.putValue(this.activity, "select_user", "uid="
						+ intent.getStringExtra("uid") + "&username="
						+ intent.getStringExtra("username") + "&avatar="
						+ intent.getStringExtra("avatar"));
				this.activity.finish();
			}
		}
	}
}
