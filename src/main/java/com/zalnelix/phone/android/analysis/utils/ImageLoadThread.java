/*
 * Fetches one image off the caller's thread. run loads the drawable through the loader, stores a
 * soft reference to it in the loader's imageCache keyed by URL, then posts the drawable to the
 * handler as message what 0.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.SoftReference;

class ImageLoadThread extends Thread {
	final AsyncImageLoader loader;
	final String imageUrl;
	final Handler handler;

	ImageLoadThread(AsyncImageLoader loader, String imageUrl, Handler handler) {
		this.loader = loader;
		this.imageUrl = imageUrl;
		this.handler = handler;
	}

	@Override
	public void run() {
		Log.i("AsyncImageLoader", "loadDrawable run():" + imageUrl);
		Drawable drawable = loader.loadImageFromUrl(imageUrl);
		// When the load yields null, nothing is cached and no message is sent, so the callback
		// gets no call from this thread.
		if (drawable != null) {
			loader.imageCache.put(imageUrl, new SoftReference<Drawable>(
					drawable));
			handler.sendMessage(handler.obtainMessage(0, drawable));
			Log.i("AsyncImageLoader", "run() sendMessage");
		}
	}
}
