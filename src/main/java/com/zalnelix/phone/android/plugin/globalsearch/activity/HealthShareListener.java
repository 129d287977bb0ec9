/*
 * Shares the health item in detail.favorData through ShareUtil.share. The text is built from the
 * item's name and id, and the picture shown in picImage is sent as bytes.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.adapter.ShareAdapter;
import com.zalnelix.phone.android.plugin.globalsearch.util.ShareUtil;
import com.umeng.api.sns.n;

import java.text.MessageFormat;

class HealthShareListener implements View.OnClickListener {

	n shareListener;

	final HealthDetail detail;

	HealthShareListener(HealthDetail detail) {
		super();
		this.detail = detail;
		this.shareListener = new ShareAdapter(detail);
	}

	@Override
	public void onClick(View v) {
		// The inner format builds the health_share_html5 text from the id, and that text fills the
		// description's second slot after the name.
		String desc = MessageFormat.format(
				detail.getString(R.string.health_share_desc), detail.favorData.get("name"),
				MessageFormat.format(
						detail.getString(R.string.health_share_html5),
						detail.favorData.get("id")));
		// The picture is read from picImage at click time, then converted first to a bitmap and
		// then to bytes.
		Drawable imgDrawable = detail.picImage.getDrawable();
		Bitmap imgBitmap = ShareUtil.drawableToBitmap(imgDrawable);
		byte[] imgBytes = ShareUtil.bitmapToBytes(imgBitmap);
		ShareUtil.share(v.getContext(), v.getId(), desc,
				imgBytes, shareListener);
	}
}
