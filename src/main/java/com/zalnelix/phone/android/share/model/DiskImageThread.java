/*
 * Worker thread that loads one url through HttpClient2 and posts the bitmap, possibly null, to the
 * handler as message 0.
 */
package com.zalnelix.phone.android.share.model;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.zalnelix.phone.android.util.HttpClient2;

class DiskImageThread extends Thread {
	final AsyncImageDiskLoader loader;
	private final String url;
	private final Handler handler;

	DiskImageThread(AsyncImageDiskLoader loader, String url,
			Handler handler) {
		this.loader = loader;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		// This is a blocking network call, which is why it runs off the handler's thread.
		Bitmap bitmap = HttpClient2.getInstance().loadBitmap(url, false);
		handler.sendMessage(handler.obtainMessage(0, bitmap));
		Log.i(AsyncImageDiskLoader.TAG, "run() sendMessage");
	}
}
