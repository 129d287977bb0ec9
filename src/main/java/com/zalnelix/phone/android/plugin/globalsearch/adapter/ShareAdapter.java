/*
 * Turns the outcome of a share into a short toast on the given activity. The a overload that takes
 * an exception always reports failure, and the overload that takes a status reports either success
 * or a repeat.
 */
package com.zalnelix.phone.android.plugin.globalsearch.adapter;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.api.sns.UMSNSException;
import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.n;
import com.zalnelix.phone.android.plugin.globalsearch.R;

/**
 * 分享结果的回调：把分享成功、重复分享或失败用提示告诉用户
 */
public class ShareAdapter implements n {

	/**
	 * Used only as the context for the toasts.
	 */
	private final Activity activity;

	public ShareAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void a(UMSNSException e, UMSnsService.SHARE_TO to) {
		Toast.makeText(activity, R.string.share_fail_tip, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void a(UMSnsService.RETURN_STATUS status, UMSnsService.SHARE_TO to) {
		// A status other than UPDATED or REPEATED shows nothing.
		if (status == UMSnsService.RETURN_STATUS.UPDATED) {
			Toast.makeText(activity, R.string.share_success_tip, Toast.LENGTH_SHORT).show();
		} else if (status == UMSnsService.RETURN_STATUS.REPEATED) {
			Toast.makeText(activity, R.string.share_repeat_tip, Toast.LENGTH_SHORT).show();
		}
	}
}
