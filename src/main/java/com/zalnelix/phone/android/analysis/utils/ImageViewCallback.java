/*
 * Puts a loaded drawable into one ImageView. It skips null drawables and those whose intrinsic
 * width is not positive, such as ones reporting -1 for no fixed size, so the view keeps its
 * current image.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

class ImageViewCallback implements AsyncImageLoader.ImageCallback {

	final AsyncImageLoaderAdapter adapter;
	final ImageView imageView;

	ImageViewCallback(AsyncImageLoaderAdapter adapter, ImageView imageView) {
		this.adapter=adapter;
		this.imageView=imageView;
	}

	@Override
	public void imageLoaded(Drawable imageDrawable, String imageUrl) {
		if (imageDrawable != null && imageDrawable.getIntrinsicWidth() > 0){
			imageView.setImageDrawable(imageDrawable);
		}
	}
}
