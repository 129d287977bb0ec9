/*
 * ImageLoadCallback for the coupon detail screen. A loaded bitmap goes into the ImageView given at
 * construction; a failed load hides the picname_layout area instead.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoadCallback;

/**
 * 图片调入后设置图片，调入失败时隐藏图片布局
 */
class CouponDetailImageCallback implements ImageLoadCallback {
	final CouponDetail couponDetail;
	private final ImageView imageView;
	CouponDetailImageCallback(CouponDetail couponDetail, ImageView imageView) {
		this.couponDetail = couponDetail;
		this.imageView = imageView;
	}

	/**
	 * A null bitmap means the load failed; the whole picture area is then hidden instead of
	 * leaving an empty frame.
	 */
	@Override
	public void onImageLoaded(Bitmap imageBitmap, String imageUrl) {
		if (imageBitmap != null) {
			imageView.setImageBitmap(imageBitmap);
		} else {
			LinearLayout picLayout = (LinearLayout) couponDetail
					.findViewById(R.id.picname_layout);
			// The layout is looked up on the screen when the callback runs. If it is not found,
			// the callback does nothing rather than failing.
			if (picLayout != null) {
				picLayout.setVisibility(View.GONE);
			}
		}
	}
}
