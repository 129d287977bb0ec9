/*
 * Hands a loaded image back on the thread that owns this handler. handleMessage casts the message
 * payload to a Drawable and passes it, with the URL fixed at construction, to the stored callback.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler {
	final AsyncImageLoader loader;
	final AsyncImageLoader.ImageCallback callback;
	final String imageUrl;

	ImageLoadHandler(AsyncImageLoader loader, AsyncImageLoader.ImageCallback callback, String imageUrl) {
		this.loader=loader;
		this.callback=callback;
		this.imageUrl=imageUrl;
	}

	@Override
	public void handleMessage(Message message) {
		callback.imageLoaded((Drawable) message.obj, imageUrl);
	}
}
