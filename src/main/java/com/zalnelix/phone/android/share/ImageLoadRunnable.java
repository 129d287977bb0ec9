/*
 * Loads one list thumbnail on a worker thread and hands the result back through the owning async
 * task's publish method. It tries a memory cache first, then a disk cache, then the network. The
 * URL's hashCode is the key in both caches: a decimal string in memory and an int on disk. A
 * network load reads the stream once to measure it, then reopens it to decode with a sample size.
 * Newly fetched bitmaps go to disk through the task's getImageCacheData. When every source fails,
 * a null image is still published.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalnelix.phone.android.util.AppLogger;
import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.DiskCache2;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.IoUtils;
import com.zalnelix.phone.android.util.LruMemoryCache;

import java.io.InputStream;

class ImageLoadRunnable
	implements Runnable
{
	final ZalnelixShare.ImageAsyncLoadTask task;
	private final LruMemoryCache cache;
	private final DiskCache2 diskCache;
	private final ZalnelixShare.ImageLoadTask imageTask;

	ImageLoadRunnable(ZalnelixShare.ImageAsyncLoadTask imageAsyncLoadTask, ZalnelixShare.ImageLoadTask task, LruMemoryCache mem, DiskCache2 disk)
	{
		this.task = imageAsyncLoadTask;
		this.imageTask = task;
		this.cache = mem;
		this.diskCache = disk;
	}

	@Override
	public void run()
	{
		AppLogger.debug(Thread.currentThread().getName() + "" + this.imageTask.url);
		// The URL's hashCode is the shared key for both caches.
		int key = this.imageTask.url.hashCode();
		Bitmap image = (Bitmap)this.cache.get("" + key);
		boolean updateCache = true;
		if (image == null)
		{
			// A disk hit is decoded at full size and clears updateCache, so it is not written back
			// to disk.
			byte[] data = this.diskCache.get(key, 0L);
			if (data != null)
			{
				image = BitmapFactory.decodeByteArray(data, 0, data.length);
				updateCache = false;
			}
			else
			{
				InputStream is = HttpUtils2.openStream(this.imageTask.url);
				if (is != null)
				{
					// Measuring the bounds for a 200x120 target uses up the stream, so it is
					// closed and the URL is opened again before the real decode.
					int sampleSize = BitmapSampler.computeSampleSize(is, 200, 120);
					IoUtils.closeQuietly(is);
					is = HttpUtils2.openStream(this.imageTask.url);

					BitmapFactory.Options option = new BitmapFactory.Options();
					option.inSampleSize = sampleSize;
					option.inJustDecodeBounds = false;
					option.inDither = false;
					option.inPreferredConfig = Bitmap.Config.ARGB_8888;
					try
					{
						image = BitmapFactory.decodeStream(is, null, option);
					}
					catch (OutOfMemoryError e)
					{
						// A decode that runs out of memory leaves image null, so nothing is cached
						// and a null result is published.
						AppLogger.error("解析网络图片出错", e);
					}
					IoUtils.closeQuietly(is);
					AppLogger.debug(Thread.currentThread().getName() + ":" + this.imageTask.url + " inSampleSize=" + sampleSize + " image=" + image);
					updateCache = true;
				}
				else
				{
					// The stream could not be opened, so image stays null and only the null result
					// is published below.
					AppLogger.debug(Thread.currentThread().getName() + ":" + this.imageTask.url + "");
					updateCache = true;
				}
			}
		}

		// Disk hits are skipped here through updateCache. A null from getImageCacheData also skips
		// the disk write.
		if ((updateCache) && (image != null))
		{
			byte[] imagedata = this.task.getImageCacheData(image);
			if (imagedata != null)
				this.diskCache.put(key, imagedata, System.currentTimeMillis());
		}

		AppLogger.debug(Thread.currentThread().getName() + "" + this.imageTask.url + " " + image);
		// publish runs on every path that reaches the end, including failures, so each task gets
		// exactly one result.
		task.publish(new ZalnelixShare.ImageLoadResult(this.imageTask, image));
	}
}
