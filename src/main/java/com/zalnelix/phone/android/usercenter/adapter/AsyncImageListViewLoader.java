package com.zalnelix.phone.android.usercenter.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.zalnelix.phone.android.usercenter.cache.GlobalCache;
import com.zalnelix.phone.android.share.model.WebImageBuilder;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 加入缓存的任务相关
 */
public class AsyncImageListViewLoader {
	private Bitmap cachedBitmap = null;
	HashMap imageCache = null;
	
	public AsyncImageListViewLoader() {
		imageCache = GlobalCache.getInstance().getListViewImageCache();
	}

	public static final String TAG = "AsyncImageLoader";
	
	// 刷新图片
	public Drawable loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
		// A cached bitmap is reused only if its soft reference still holds it and it has not been
		// recycled. Otherwise the image is fetched again.
		// Download threads put into the shared map under its lock, so it is read under it too.
		synchronized (imageCache) {
			if (imageCache.containsKey(imageUrl)) { 
				SoftReference softReference = (SoftReference) imageCache.get(imageUrl); 
				Bitmap bitmap = (Bitmap) softReference.get();
				if (bitmap != null && !bitmap.isRecycled()) {
					// A cache hit calls back at once on the calling thread. The return value is null
					// in every case, so callers must rely on the callback.
					imageCallback.imageLoaded(bitmap, imageUrl);
					return null;
				}
			}
		}

		final Handler handler = new ImageLoadHandler(this, imageCallback, imageUrl);

		Thread loadThread = new ImageLoadThread(this, imageUrl, handler);
		loadThread.start();

		return null;
	}

	/**
	 * Any exception is swallowed and null is returned, so a failed download looks the same as an
	 * empty result.
	 */
	protected Bitmap loadImageFromUrl(String imageUrl) {
		Bitmap d = null;
		try {
			d = WebImageBuilder.returnBitMap(imageUrl, 1);

		} catch (Exception e) {
		}
		return d;
	}

	/**
	 * 图片加载
	 */
	public interface ImageCallback {
		public void imageLoaded(Bitmap imageDrawable, String imageUrl);
	}

}
