package com.zalnelix.phone.android.tumor.caches;

import java.util.HashMap;

/**
 * Process-wide caches. The bitmap cache maps an image URL to a SoftReference of its Bitmap.
 */
public class CacheManager {

	private static CacheManager instance = null;
	private HashMap bitmapCache = new HashMap();

	public static synchronized CacheManager getInstance() {
		if (instance == null) {
			instance = new CacheManager();
		}
		return instance;
	}

	public HashMap getBitmapCache() {
		return bitmapCache;
	}
}
