/*
 * Handler() binds to the Looper of the thread that creates it, so loadDrawable must be called on a
 * Looper thread such as the UI thread. Each downloaded bitmap is then handed to the callback on
 * that thread, together with the URL fixed at construction.
 */
package com.zalnelix.phone.android.usercenter.adapter;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {
	final AsyncImageListViewLoader loader;

	private final AsyncImageListViewLoader.ImageCallback callback;
	private final String imageUrl;

	ImageLoadHandler(AsyncImageListViewLoader loader, AsyncImageListViewLoader.ImageCallback callback, String imageUrl) {
		this.loader = loader;
		this.callback = callback;
		this.imageUrl = imageUrl;
	}

	@Override
	public void handleMessage(Message message) {
		callback.imageLoaded((Bitmap) message.obj, imageUrl);
	}
}
