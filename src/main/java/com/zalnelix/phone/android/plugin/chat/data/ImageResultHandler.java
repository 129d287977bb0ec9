/*
 * Delivers a finished image load to an ImageCallback on the thread whose Looper the handler was
 * created on. For flag 0 it passes the message's from_img as the key, and for flag 1 its
 * message_img.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;

class ImageResultHandler extends Handler {
	
	private final int type;
	private final ImageCallback callback;
	private final ChatMessage message;
	final AsyncImageLoader loader;

	ImageResultHandler(AsyncImageLoader loader, int flag, ImageCallback cb, ChatMessage cm) {
		this.loader = loader;
		type = flag;
		callback = cb;
		message = cm;
	}

	public void handleMessage(Message msg) {
		// Any other flag delivers nothing.
		if (type == 0) {
			callback.onImageLoaded((Bitmap) msg.obj, message.from_img);
		} else if (type == 1) {
			callback.onImageLoaded((Bitmap) msg.obj, message.message_img);
		}
	}

}
