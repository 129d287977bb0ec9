/*
 * Sets a downloaded bitmap on one ImageView only if the view's tag still equals the URL the bitmap
 * was loaded for, so a late result cannot overwrite a view now showing another URL.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnelix.phone.android.share.model.AsyncImageListViewLoader;

class ImageViewCallback
	implements AsyncImageListViewLoader.ImageCallback
{
	final ImageActivyty activity;
	private final ImageView view;

	ImageViewCallback(ImageActivyty activity, ImageView view)
	{
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void imageLoaded(Bitmap bitmap, String url)
	{
		// toString is called on the tag whenever bitmap and url are non-null, so the view must
		// have a tag by then.
		if ((bitmap != null) && (url != null) && (url.equals(this.view.getTag().toString())))
			this.view.setImageBitmap(bitmap);
	}
}
