/*
 * Keeps loaded images as soft references in GlobalCache's map, keyed by URL, so their memory can
 * be reclaimed and an image is loaded again once it is. A miss starts a new thread with an
 * ImageLoadHandler made on the calling thread, which delivers the drawable to the callback there.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Map;

/**
 * 加入缓存的图片加载: loads images on a thread of their own and hands them to a callback on the
 * caller's thread; loaded images stay in the shared GlobalCache.
 */
public class AsyncImageLoader {
	public static final String TAG = "AsyncImageLoader";

	Map imageCache = null;

	public AsyncImageLoader() {
		imageCache = GlobalCache.getInstance().getImageCache();
	}

	/**
	 * Returns the cached image at once when there is one; otherwise null, and the callback gets
	 * the image once it is loaded.
	 */
	public Drawable loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
		// The map is shared, so it is read under GlobalCache's lock.
		synchronized (GlobalCache.getInstance().getLock()) {
			if (imageCache.containsKey(imageUrl)) {
				SoftReference softReference = (SoftReference) imageCache.get(imageUrl);
				// A reclaimed image yields null here and falls through to a new load.
				Drawable drawable = (Drawable) softReference.get();
				if (drawable != null) {
					return drawable;
				}
			}
		}

		final Handler handler = new ImageLoadHandler(this, imageCallback, imageUrl);

		// Each miss starts its own thread; two misses for one URL load it twice.
		Thread loadThread = new ImageLoadThread(this, imageUrl, handler);
		loadThread.start();

		return null;
	}

	/**
	 * Null when the image can't be loaded.
	 */
	public Drawable loadImageFromUrl(String imageUrl) {
		try {
			InputStream in = new URL(imageUrl).openStream();
			try {
				// The name argument is only a label; a stream that is not an image gives null.
				return Drawable.createFromStream(in, "src");
			} finally {
				// Closed even when decoding throws.
				in.close();
			}
		} catch (Exception e) {
			Log.e(TAG, "loadImageFromUrl: " + imageUrl + " " + e.getMessage());
		}
		return null;
	}

	/**
	 * 图片加载
	 */
	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, String imageUrl);
	}
}
