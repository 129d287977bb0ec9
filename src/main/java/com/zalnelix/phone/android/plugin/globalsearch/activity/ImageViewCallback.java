/*
 * Image-load callback that writes the loaded bitmap straight into the given ImageView. Unlike
 * CouponImageCallback it substitutes no placeholder, so a null bitmap is set as is.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoadCallback;

class ImageViewCallback implements ImageLoadCallback {
	private final ImageView imageViewLogo;

	ImageViewCallback(SearchResultAdapter adapterVal, ImageView convertView) {
		this.imageViewLogo = convertView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String url) {
		// showing image
		imageViewLogo.setImageBitmap(bitmap);
	}
}
