/*
 * Sends a like for the share shown on a detail screen to the user service in the background, then
 * updates that screen. onPreExecute shows a progress notice, and doInBackground calls userLike
 * with the stored login user id and the share's sid. onPostExecute hides the notice, then either
 * shows an alert or, on the first success, raises the like count and disables the button.
 */
package com.zalnelix.phone.android.share;

import android.content.Context;
import android.os.AsyncTask;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

import java.text.MessageFormat;

class LikeTask extends AsyncTask
{
	final ShareDetail detail;

	LikeTask(ShareDetail shareDetail)
	{
		detail = shareDetail;
	}

	protected Boolean likeInBackground(Void[] params)
	{
		if (detail.share == null)
			return Boolean.valueOf(false);
		// An empty user id is sent when no login id is stored.
		String str = PrefUtils.getString(detail, "login_userid", "");
		return Boolean.valueOf(UserService.getInstance().userLike(str, detail.share.sid, true));
	}

	protected void onLikeResult(Boolean result)
	{
		super.onPostExecute(result);
		detail.hideNotification();

		// Unboxing is safe here because doInBackground returns a non-null Boolean on both of its
		// paths.
		if (result == false)
		{
			detail.showAlert("暂时不能收藏此条信息");
		}
		else
		{
			// likeClicked keeps a second success on the same screen from counting twice.
			if (!detail.likeClicked)
			{
				detail.totalLikes += 1;
				detail.shareLikesTitle.setSubTitle(MessageFormat.format("", new Object[] { Integer.valueOf(detail.totalLikes) }));

				detail.likeClicked = true;
				detail.btnLike.setEnabled(false);
				detail.showNotification("");
			}
		}
	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		return likeInBackground((Void[])params);
	}

	@Override
	protected void onPostExecute(Object result)
	{
		onLikeResult((Boolean)result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		detail.showProgressNotification(ResourceUtils.getString((Context)detail, "share_tip_data_sendding"));
	}
}
