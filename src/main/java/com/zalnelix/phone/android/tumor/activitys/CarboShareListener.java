/*
 * Builds share text for the Carbo screen and hands it to ShareUtil, together with a ShareCallback
 * bound to that activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.utils.ShareCallback;
import com.zalnelix.phone.android.tumor.utils.ShareUtil;

import java.text.MessageFormat;
import com.zalnelix.phone.android.tumor.R;

class CarboShareListener implements View.OnClickListener {
	final Carbo activity;
	com.umeng.api.sns.n shareHelper;

	CarboShareListener(Carbo activity) {
		this.activity = activity;
		shareHelper = new ShareCallback(activity);
	}

	@Override
	public void onClick(View v) {
		// 设置分享的内容
		String shareContent = MessageFormat.format(activity.getString(R.string.share_info_body), "卡铂剂量计算");
		byte[] imageContent = null;
		// The name 卡铂剂量计算 fills placeholder {0} of share_info_body. No image bytes are sent, and
		// the tapped view's id is passed along.
		ShareUtil.shareTo(v.getContext(), v.getId(), shareContent, imageContent, shareHelper);
	}

}
