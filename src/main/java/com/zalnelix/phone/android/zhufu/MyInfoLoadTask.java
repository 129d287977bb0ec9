/*
 * Runs in three steps. onPreExecute shows a loading notice. doInBackground reads login_userid from
 * preferences and stores the profile and avatar bitmap on the activity. onPostExecute hands off to
 * applyUserInfo, which fills the views. The activity's userInfo and userAvatar fields carry the
 * data from one thread to the other, and inited marks a successful load. On success the nickname
 * and avatar URL are written back to preferences.
 */
package com.zalnelix.phone.android.zhufu;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zalnelix.phone.android.share.model.WebImageBuilder;
import com.zalnelix.phone.android.share.views.EmotionResource;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

/**
 * Fetches the logged-in user's profile and avatar off the main thread, then fills the info screen.
 */
class MyInfoLoadTask extends AsyncTask<Void, Void, Void> {
	final MyInfoActivity activity;

	MyInfoLoadTask(MyInfoActivity context) {
		this.activity = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		UserService userService = UserService.getInstance();
		// When the id is missing, "" is passed to getMyInfo unchanged.
		String userId = PrefUtils.getString(activity, "login_userid", "");
		// Assigned from the background thread; the main thread reads it only in onPostExecute.
		activity.userInfo = userService.getMyInfo(userId, true);
		// isNotEmpty with true delegates to isValid, so an avatar URL that reads "null" is not
		// downloaded.
		if (activity.userInfo != null && StringUtils.isNotEmpty(activity.userInfo.avatarUrl, true)) {
			HttpClient2.getInstance();
			Bitmap b = WebImageBuilder.returnBitMap(activity.userInfo.avatarUrl, 1);
			// A failed download leaves any earlier avatar in place.
			if (b != null) {
				activity.userAvatar = b;
			}
		}

		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.showProgressNotification(
				ResourceUtils.getResourceString(activity, "share_tip_data_loading"));
	}

	@Override
	protected void onPostExecute(Void result) {
		// All of the main-thread work is in applyUserInfo.
		this.applyUserInfo(result);
	}

	protected void applyUserInfo(Void result) {
		// The parent's onPostExecute is called here, because applyUserInfo stands in for
		// onPostExecute's body.
		super.onPostExecute(result);
		activity.hideNotification();

		// Without an avatar bitmap the default "portrait" drawable is shown.
		if (activity.userAvatar != null) {
			activity.iconAvatar.setImageBitmap(activity.userAvatar);
		} else {
			activity.iconAvatar
					.setImageResource(ResourceUtils.getResourceId(activity,
							"drawable", "portrait"));
		}

		if (activity.userInfo != null) {
			// Set only when a profile arrived, so a failed fetch lets the activity try again.
			activity.inited = true;
			// Assumes getSignature never returns null.
			activity.verbose(activity.userInfo.getSignature().toString());
			activity.myAttentionCount.setText(""
					+ activity.userInfo.attentionsCount);
			activity.mySharesCount.setText("" + activity.userInfo.sharesCount);
			activity.myFansCount.setText("" + activity.userInfo.fansCount);
			activity.myTagsCount.setText("" + activity.userInfo.tagsCount);
			activity.myAddress.setText(activity.userInfo.getLocation());

			activity.mySignature.setText(activity.userInfo.getSignature());
			
			activity.myIntro.setText(EmotionResource.parse(
					activity,
					StringUtils.nullToEmpty(activity.userInfo.introduce)));
			
			activity.myUsername.setText(activity.userInfo.getUsername());
			
			// Counts are turned into strings so setText treats them as text, not as resource ids.
			activity.myFriendCount.setText(new StringBuilder().append(activity.userInfo.friendsCount).toString());

			// Called after the profile fields are filled, once userInfo is in place.
			activity.updateIconGender();

			// The nickname and avatar URL are saved to preferences for use elsewhere.
			PrefUtils.putValue(activity, "login_usernickname",
					activity.userInfo.nickname);
			PrefUtils.putValue(activity, "login_useravatar",
					activity.userInfo.avatarUrl);

			// When opened from the share editor, the edit screen opens on its own once the profile
			// is loaded.
			if("ShareEditor".equalsIgnoreCase(activity.from)){
				activity.btnEdit.performClick();
			}
			
		} else {
			// fetch user info fail
			activity.showNotification(ResourceUtils.getResourceString(
					activity, "main_fetch_userinfo_fail"));
		}
	}
}
