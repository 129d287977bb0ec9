package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.zalnelix.phone.android.util.AppLogger;
import com.zalnelix.phone.android.util.DiskCache2;
import com.zalnelix.phone.android.util.HttpClient2;
import com.zalnelix.phone.android.util.LruMemoryCache;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * Submits each load task to the shared executor and returns at once. Results come back through
 * onProgressUpdate.
 */
public class ZalnelixShare$ImageAsyncLoadTask extends AsyncTask<Void, ZalnelixShare$ImageLoadResult, Void>{
	private ExecutorService executor = null;
	private List tasks = null;
	private ZalnelixShare$ImageLoadCallback callback = null;

	public ZalnelixShare$ImageAsyncLoadTask(ExecutorService executor, List tasks, ZalnelixShare$ImageLoadCallback callback) {
		super();
		this.executor = executor;
		// Copies the list, so later changes to the caller's list do not affect this batch.
		this.tasks = new ArrayList();
		this.tasks.addAll(tasks);
		this.callback = callback;
		AppLogger.debug("ImageAsyncLoadTask.init(). tasks=" + tasks);
	}

	final byte[] getImageCacheData(Bitmap bitmap) {
		byte[] temp = null;
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// Quality 100 keeps the JPEG as close to the bitmap as possible, at the cost of size.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
		temp = os.toByteArray();
		return temp;
	}

	@Override
	protected Void doInBackground(Void... params) {
		if (tasks != null && tasks.size() != 0) {
			// Once the activity has shut the executor down, tasks are skipped instead of being
			// submitted and rejected.
			if (executor != null && !executor.isShutdown()) {
				final HttpClient2 ins = HttpClient2.getInstance(); 
				final DiskCache2 cache = ins.getDiskCache();
				final LruMemoryCache cacheImages = ins.getMemoryCache();
				//处理 线程
				for (ZalnelixShare$ImageLoadTask task : (List<ZalnelixShare$ImageLoadTask>)tasks) {
					executor.submit(new ImageLoadRunnable(this, task, cacheImages, cache));
				}
			}
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(ZalnelixShare$ImageLoadResult... values) {
		super.onProgressUpdate(values);
		AppLogger.debug("callback invoked. values=" + values);
		if (callback != null) {
			// Only the first result of each progress call is delivered.
			if (values != null && values.length > 0) {
			callback.doCallback(values[0]);
			}
		}
	}

}
