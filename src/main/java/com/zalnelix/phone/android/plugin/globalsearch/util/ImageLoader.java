/*
 * Adapts AsyncImageLoader's drawable callbacks to ImageLoadCallback's bitmap form.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.zalnelix.phone.android.analysis.utils.AsyncImageLoader;

/**
 * 图片调入：交给 analysis.utils.AsyncImageLoader（后台线程下载，共用内存缓存），结果在调用者的线程交给回调
 */
public class ImageLoader {

	private final AsyncImageLoader loader = new AsyncImageLoader();

	public void loadImage(String url, final ImageLoadCallback callback) {
		// A non-null return is a drawable the loader already has, and it is delivered at once
		// below; the anonymous callback covers the other case.
		Drawable cached = loader.loadDrawable(url, new AsyncImageLoader.ImageCallback() {
			@Override
			public void imageLoaded(Drawable drawable, String imageUrl) {
				callback.onImageLoaded(toBitmap(drawable), imageUrl);
			}
		});
		if (cached != null) {
			callback.onImageLoaded(toBitmap(cached), url);
		}
	}

	static Bitmap toBitmap(Drawable drawable) {
		// Anything other than a BitmapDrawable, null included, gives the callback a null bitmap.
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
	}
}
