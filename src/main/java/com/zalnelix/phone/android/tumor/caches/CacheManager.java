/*
 * Process-wide holder for a bitmap cache and the news update count, reached through a lazily
 * created singleton.
 */
package com.zalnelix.phone.android.tumor.caches;

import java.util.HashMap;

/**
 * Process-wide caches. The bitmap cache maps an image URL to a SoftReference of its Bitmap; the
 * update count is the number of news items new since the last run, set by the start check and
 * read by Home as its index flag.
 */
public class CacheManager {

	private static CacheManager instance = null;
	private HashMap bitmapCache = new HashMap();
	private String updateCount = null;

	/**
	 * Synchronized, so threads racing on first use still get a single instance.
	 */
	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	/**
	 * Returns the live map, not a copy. HashMap is unsynchronized, so callers on different threads
	 * share it unguarded.
	 */
	public HashMap getBitmapCache() {
		return bitmapCache;
	}

	public void setUpdateCount(String count) {
		updateCount = count;
	}

	/**
	 * null until setUpdateCount has been called in this process.
	 */
	public String getIndexFlag() {
		return updateCount;
	}
}
