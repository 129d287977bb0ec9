/*
 * Image-load callback that puts a downloaded logo into its ImageView. When the download produced
 * no bitmap, it falls back to SearchResult's default placeholder.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoadCallback;

class CouponImageCallback implements ImageLoadCallback {
	final CouponAdapter adapter;
	private final ImageView imageView;

	CouponImageCallback(CouponAdapter adapterVal, ImageView convertView2val) {
		this.adapter = adapterVal;
		this.imageView = convertView2val;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String url) {

		// showing image
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		} else {
			// The placeholder is read through the adapter's SearchResult at callback time.
			imageView.setImageBitmap(adapter.result.placeholderDefault);
		}
	}
}
