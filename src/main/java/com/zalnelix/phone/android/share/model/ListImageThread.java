package com.zalnelix.phone.android.share.model;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import java.lang.ref.SoftReference;

class ListImageThread extends Thread {
	final AsyncImageListViewLoader loader;
	private final String url;
	private final Handler handler;

	ListImageThread(AsyncImageListViewLoader loader, String url,
			Handler handler) {
		this.loader = loader;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Runs on the worker thread; listUrl and imageCache are plain shared collections, so
		// worker threads update them while holding the shared list's lock.
		Bitmap bitmap = loader.loadImageFromUrl(url);

		synchronized (loader.listUrl) {
			// Move the url to the end of the list
			if (loader.listUrl.contains(url)) {
				loader.listUrl.remove(url);
			}
			// The url is recorded even when loading failed.
			loader.listUrl.add(url);
			// Only successful loads are cached, held softly so memory pressure can clear them.
			if (bitmap != null)
				loader.imageCache.put(url, new SoftReference<Bitmap>(bitmap));
		}
		handler.sendMessage(handler.obtainMessage(0, bitmap));
		Log.i(AsyncImageListViewLoader.TAG, "run() sendMessage");
	}
}
