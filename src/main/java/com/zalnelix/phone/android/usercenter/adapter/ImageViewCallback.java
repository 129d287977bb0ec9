/*
 * Puts a loaded bitmap into its ImageView, but only while the view's tag still equals the URL. A
 * recycled row view retagged from URL A to URL B ignores A's late result.
 */
package com.zalnelix.phone.android.usercenter.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnelix.phone.android.usercenter.R;

class ImageViewCallback implements AsyncImageListViewLoader.ImageCallback {
	final AsyncListViewImageLoaderAdapter adapter;
	private final ImageView imageView;

	ImageViewCallback(AsyncListViewImageLoaderAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void imageLoaded(Bitmap bitmap, String imageUrl) {
		if (bitmap != null) {
			if (imageUrl != null && (imageUrl).equals(imageView.getTag().toString())) {
				imageView.setImageBitmap(bitmap);
			}
		} else {
			// A null bitmap restores the loading drawable, and no tag check is made first.
			imageView.setImageResource(R.drawable.chat_loading);
		}
	}
}
