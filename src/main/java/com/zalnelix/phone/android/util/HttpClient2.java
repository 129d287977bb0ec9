package com.zalnelix.phone.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

/**
 * 文本与图片请求：文本按 URL 留在内存，再次请求时未要求刷新则直接取用；图片按 URL 的 hashCode
 * 留在内存与磁盘缓存
 */
public class HttpClient2 {

	private static HttpClient2 instance = null;

	private final HashMap<String, String> contents = new HashMap<String, String>();

	private final LruMemoryCache memoryCache = new LruMemoryCache(64);

	private DiskCache2 diskCache;

	private HttpClient2() {
	}

	public static synchronized HttpClient2 getInstance() {
		if (instance == null) {
			instance = new HttpClient2();
		}
		return instance;
	}

	public String getContent(String url) {
		return requestContent(url, true);
	}

	/**
	 * With refresh false a body kept from an earlier request answers; otherwise the server does.
	 */
	public String requestContent(String url, boolean refresh) {
		if (!refresh) {
			synchronized (contents) {
				if (contents.containsKey(url)) {
					return contents.get(url);
				}
			}
		}
		String content = HttpUtils2.get(url);
		if (content != null) {
			synchronized (contents) {
				contents.put(url, content);
			}
		}
		return content;
	}

	public String fetch(String url, boolean refresh) {
		return requestContent(url, refresh);
	}

	public String load(String url, boolean refresh) {
		return requestContent(url, refresh);
	}

	public LruMemoryCache getMemoryCache() {
		return memoryCache;
	}

	public synchronized DiskCache2 getDiskCache() {
		if (diskCache == null) {
			diskCache = new DiskCache2("images");
		}
		return diskCache;
	}

	public LruMemoryCache getCache() {
		return memoryCache;
	}

	/**
	 * The image from the memory cache, else decoded anew from the disk cache; else, with download,
	 * from the server (then kept on disk). The memory cache holds only what callers put there, so
	 * a bitmap decoded here is the caller's own. Null when there is none.
	 */
	public Bitmap getBitmap(String url, boolean download) {
		if (url == null) {
			return null;
		}
		String key = String.valueOf(url.hashCode());
		Bitmap bitmap = (Bitmap) memoryCache.get(key);
		if (bitmap == null) {
			byte[] data = getDiskCache().get(url.hashCode(), 0L);
			if (data == null && download) {
				data = com.zalnelix.phone.android.tumor.utils.HttpUtils2.downloadBytes(url);
				if (data != null) {
					getDiskCache().put(url.hashCode(), data, System.currentTimeMillis());
				}
			}
			bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
		}
		return bitmap;
	}

	public Bitmap getBitmap(String url) {
		return getBitmap(url, true);
	}

	public Bitmap getCachedBitmap(String url, boolean download) {
		return getBitmap(url, download);
	}

	/**
	 * With refresh the cached copy is dropped first, so the server answers.
	 */
	public Bitmap loadBitmap(String url, boolean refresh) {
		if (refresh) {
			refreshImage(url);
		}
		return getBitmap(url, true);
	}

	public Bitmap loadBitmap(String url) {
		return getBitmap(url, true);
	}

	public Bitmap loadImage(String url) {
		return getBitmap(url, true);
	}

	/**
	 * Drops the cached image and fetches it again.
	 */
	public Bitmap refreshImage(String url) {
		if (url == null) {
			return null;
		}
		memoryCache.remove(String.valueOf(url.hashCode()));
		byte[] data = com.zalnelix.phone.android.tumor.utils.HttpUtils2.downloadBytes(url);
		if (data != null) {
			getDiskCache().put(url.hashCode(), data, System.currentTimeMillis());
		}
		return getBitmap(url, false);
	}
}
