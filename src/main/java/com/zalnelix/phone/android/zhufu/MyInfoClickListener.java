/*
 * Routes clicks from the info screen's entries by comparing the clicked view, by identity, against
 * the activity's view fields. Nothing happens until activity.inited is set. Most entries open
 * UserListActivity with a type code and the stored user id. The shares entry switches the host tab
 * or opens the share list, while edit, tags and blacklist depend on the loaded userInfo.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.util.PrefUtils;

class MyInfoClickListener implements OnClickListener {
	final MyInfoActivity activity;

	MyInfoClickListener(MyInfoActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		if (activity.inited) {
			final Activity parent = activity.getParent();
			if (activity.myShares == v) {
				// Inside MyInfoTabActivity the shares are in tab 1, so the tab is switched instead
				// of launching a new screen.
				if (parent != null && parent instanceof MyInfoTabActivity) {
					((MyInfoTabActivity) parent).setCurrentTab(1);
				} else {
					Intent intent = new Intent(activity, ZalnelixShare.class);
					intent.putExtra("type", 3);
					activity.startActivity(intent);
				}
			} else if (activity.myAttention == v) {
				Intent intent = new Intent(activity, UserListActivity.class);
				intent.putExtra("type", 1);
				intent.putExtra("tuid", PrefUtils.getString(activity,
						"login_userid", ""));
				activity.startActivity(intent);
			} else if (activity.myFans == v) {
				Intent intent = new Intent(activity, UserListActivity.class);
				intent.putExtra("type", 0);
				intent.putExtra("tuid", PrefUtils.getString(activity,
						"login_userid", ""));
				activity.startActivity(intent);
			} else if (activity.btnEdit == v) {
				if (activity.userInfo != null) {
					activity.modifyUserInfo();
				}
			} else if (activity.myTags == v) {
				if (activity.userInfo != null) {
					// The tags dialog is shown only when the user has at least one tag; otherwise
					// a notice is shown.
					if (activity.userInfo.tagsCount > 0) {
						activity.showDialog(1);
					} else {
						activity.showNotification("该用户没有定义标签");
					}
				}
			} else if (activity.myFriendlist == v) {
				Intent intent = new Intent(activity, UserListActivity.class);
				intent.putExtra("type", 4);
				intent.putExtra("tuid", PrefUtils.getString(activity,"login_userid", ""));
				activity.startActivity(intent);
			} else if (activity.myBlacklist == v) {
				// With no blacklisted users a notice is shown and no list is opened.
				if (activity.userInfo.blacklistCount == 0) {
					activity.showNotification("还没有人被你拉入黑名单呢");
					return;
				}
				Intent intent = new Intent(activity, UserListActivity.class);
				intent.putExtra("type", 5);
				intent.putExtra("tuid", PrefUtils.getString(activity,"login_userid", ""));
				activity.startActivity(intent);
			}
		}
	}
}
