/*
 * Passes a bitmap posted by DiskImageThread to the AsyncImageDiskLoader callback, tagged with this
 * handler's url, on the Looper of the thread that created the handler.
 */
package com.zalnelix.phone.android.share.model;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class DiskImageHandler extends Handler {
	final AsyncImageDiskLoader loader;
	private final AsyncImageDiskLoader.ImageCallback callback;

	private final String url;

	DiskImageHandler(AsyncImageDiskLoader loader,
			AsyncImageDiskLoader.ImageCallback callback, final String url) {
		this.loader = loader;
		this.callback = callback;
		this.url = url;
	}

	@Override
	public void handleMessage(Message message) {
		// message.obj is null when the load failed, and is passed on unchanged.
		callback.imageLoaded((Bitmap) message.obj, url);
	}
}
