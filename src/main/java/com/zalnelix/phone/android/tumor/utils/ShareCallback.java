/*
 * Receives the share SDK's result callbacks and shows a toast. A failure is logged with its
 * platform and reported. Of the status results, only an update and a repeat produce a toast.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.api.sns.UMSNSException;
import com.umeng.api.sns.UMSnsService;

/**
 * Reports a share's result to the user as a toast: shared, repeated, or failed.
 */
public class ShareCallback implements com.umeng.api.sns.n {
	private final Activity activity;

	public ShareCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void a(UMSNSException e, UMSnsService.SHARE_TO platform) {
		// The exception and platform go to the log; the user sees only a generic toast.
		LogUtil2.logError("sns分享失败, platform:" + platform, e);
		Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void a(UMSnsService.RETURN_STATUS status, UMSnsService.SHARE_TO platform) {
		switch (status) {
		case UPDATED:
			Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
			break;
		case REPEATED:
			Toast.makeText(activity, "请不要重复分享", Toast.LENGTH_SHORT).show();
			break;
		// Every other status ends silently, with no toast.
		default:
			break;
		}
	}
}
