/*
 * Shares a first-aid entry. Its title comes from the detailData map fixed at construction, and the
 * link id comes from couponDetail.favorData at click time. No image is sent.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.ShareAdapter;

import java.text.MessageFormat;
import java.util.HashMap;

/**
 * 急救分享
 */
class ShareJijiuClickListener implements View.OnClickListener {
	final CouponDetail couponDetail;
	com.umeng.api.sns.n shareConfig;

	private final HashMap detailData;
	
	ShareJijiuClickListener(CouponDetail couponDetail, HashMap detailData) {
		this.couponDetail = couponDetail;
		this.detailData = detailData;
		shareConfig = new ShareAdapter(couponDetail);
	}

	@Override
	public void onClick(final View arg0) {

		String title = couponDetail.getString(R.string.jijiu_share_desc);
		String url = couponDetail.getString(R.string.jijiu_share_html5);

		// The title is frozen when the listener is built, but the id reflects whatever favorData
		// holds when the button is clicked.
		String summary = MessageFormat.format(title, detailData.get("title"),
				MessageFormat.format(url, couponDetail.favorData.get("id")));
		byte[] content = null;
		
		com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil.share(arg0.getContext(),
				arg0.getId(), summary, content, shareConfig);
	}
}
