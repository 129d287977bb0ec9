package com.zalnelix.phone.android.util;

import android.util.LruCache;

/**
 * 内存缓存：最多 maxSize 项，最久未用的先出（Android 的 LruCache）
 */
public class LruMemoryCache extends LruCache<String, Object> {

	public LruMemoryCache(int maxSize) {
		super(maxSize);
	}
}
