/*
 * Runs one image load on its own thread for AsyncImageLoader and reports the result to the handler
 * it was given.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;

import java.lang.ref.SoftReference;

class ImageLoadThread extends Thread {
	
	private final Context context;
	private final ChatMessage message;
	private final int type;
	private final Handler handler;
	final AsyncImageLoader loader;
	
	ImageLoadThread(AsyncImageLoader loader, Context c, ChatMessage cm, int flag, Handler h) {
		this.loader = loader;
		this.context = c;
		this.message = cm;
		this.type = flag;
		this.handler = h;
	}

	public void run() {
		Bitmap bitmap = loader.loadBitmap(this.context, this.message, this.type);
		// A failed load is not cached, but its null is still posted to the handler.
		if (bitmap != null) {
			// Each cache key matches the key ImageResultHandler passes to the callback for the
			// same flag.
			if (this.type == 0)
				loader.cache.put(this.message.from_img,
						new SoftReference<Bitmap>(bitmap));
			else if (this.type == 1) {
				loader.cache.put(this.message.message_img,
						new SoftReference<Bitmap>(bitmap));
			}
		}

		// The message carries what 0 and the bitmap as obj, and ImageResultHandler reads only obj.
		Message message1 = this.handler.obtainMessage(0, bitmap);
		this.handler.sendMessage(message1);
	}
}
