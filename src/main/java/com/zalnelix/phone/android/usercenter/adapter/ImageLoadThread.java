/*
 * Downloads one image off the UI thread. It stores a soft reference to the bitmap in the shared
 * map under the map's lock, then always posts the result, even null, to the handler.
 */
package com.zalnelix.phone.android.usercenter.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.SoftReference;

class ImageLoadThread extends Thread {
	final AsyncImageListViewLoader loader;

	private final String imageUrl;

	private final Handler handler;

	ImageLoadThread(AsyncImageListViewLoader loader, String imageUrl, Handler handler) {
		this.loader = loader;
		this.imageUrl = imageUrl;
		this.handler = handler;
	}

	@Override
	public void run() {
		Bitmap bitmap = loader.loadImageFromUrl(imageUrl);
		// A failed download is not cached, so the next request for that URL tries again.
		if (bitmap != null) {
			synchronized (loader.imageCache) {
				loader.imageCache.put(imageUrl, new SoftReference(bitmap));
			}
		}
		handler.sendMessage(handler.obtainMessage(0, bitmap));
		Log.i(AsyncImageListViewLoader.TAG, "run() sendMessage");
	}
}
