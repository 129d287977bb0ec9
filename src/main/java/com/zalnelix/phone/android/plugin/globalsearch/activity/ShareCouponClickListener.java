/*
 * Click handler that shares the current medicine: the name, a link built from the item's id, and
 * the bytes of the image on screen. shareConfig is created once, in the constructor, and reused
 * for every click.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.ImageView;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.ShareAdapter;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;

import java.text.MessageFormat;

class ShareCouponClickListener implements View.OnClickListener {

	final CouponDetail couponDetail;
	com.umeng.api.sns.n shareConfig;

	ShareCouponClickListener(CouponDetail couponDetail) {
		this.couponDetail = couponDetail;
		shareConfig = new ShareAdapter(couponDetail);
	}

	@Override
	public void onClick(View arg0) {
		
		String title = couponDetail.getString(R.string.yaoping_share_desc);
		String url = couponDetail.getString(R.string.yaoping_share_html5);
		// The link is formatted first, then placed with the name into the description template as
		// its arguments {0} and {1}.
		String summary = MessageFormat.format(title, couponDetail.favorData.get("name"),
				MessageFormat.format(url, couponDetail.favorData.get("id")));
		// The image comes from the picname ImageView's current drawable, converted to a bitmap and
		// then to bytes.
		byte[] content = ShareUtil.bitmapToBytes(ShareUtil.drawableToBitmap(
				((ImageView) couponDetail.findViewById(R.id.picname)).getDrawable()));
		
		// The clicked view's id goes to ShareUtil.share together with the text, the image and the
		// config.
		com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil.share(arg0.getContext(),
				arg0.getId(), summary, content, shareConfig);
	}
	
	
}
