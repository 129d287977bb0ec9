/*
 * Serves bitmaps for list rows. A live entry in the shared soft-reference map goes to the callback
 * at once. Otherwise a ListImageThread downloads via loadImageFromUrl, records the url and caches
 * a non-null result under the shared list's lock, and a ListImageHandler delivers it on the
 * caller's thread. imageCache and listUrl are package-visible because ListImageThread reads and
 * writes them directly.
 */
package com.zalnelix.phone.android.share.model;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;

public class AsyncImageListViewLoader {
	public static final String TAG = "AsyncImageLoader";

	private Bitmap cachedBitmap = null;

	HashMap imageCache = null;

	ArrayList listUrl = null;

	public AsyncImageListViewLoader() {
		imageCache = GlobalCache.getInstance().getListViewImageCache();
		listUrl = GlobalCache.getInstance().getListUrl();
	}

	/**
	 * Returns null on every path. When the download fails the callback still runs, with a null
	 * bitmap.
	 */
	public Drawable loadDrawable(final String url, final ImageCallback imageCallback) {
		// ListImageThread puts into the shared map while holding the shared list's lock, so the
		// map is read under that lock too.
		synchronized (listUrl) {
			if (imageCache.containsKey(url)) {
				SoftReference softReference = (SoftReference) imageCache.get(url);
				Bitmap drawable = (Bitmap) softReference.get();
				if (drawable == null || drawable.isRecycled()) {
				} else {
					imageCallback.imageLoaded(drawable, url);
					return null;
				}
			}
		}

		// Built on the calling thread so that the callback later runs on that thread's Looper.
		final ListImageHandler handler = new ListImageHandler(this, imageCallback, url);
		new ListImageThread(this, url, handler).start();
		return null;
	}

	/**
	 * Exceptions are swallowed, so a failure becomes a null bitmap, which ListImageThread then
	 * leaves out of the cache.
	 */
	protected Bitmap loadImageFromUrl(String imageUrl) {
		Bitmap bitmap = null;
		try {
			bitmap = WebImageBuilder.returnBitMap(imageUrl, 1);
		} catch (Exception e) {
		}
		return bitmap;
	}

	public interface ImageCallback {
		public void imageLoaded(Bitmap imageDrawable, String imageUrl);
	}
}
