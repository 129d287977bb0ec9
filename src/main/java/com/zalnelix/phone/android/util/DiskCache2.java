/*
 * Integer keys become their decimal text before reaching DiskCache, so put(5, ...) and get("5",
 * ...) use one entry.
 */
package com.zalnelix.phone.android.util;

import com.zalnelix.phone.android.usercenter.cache.DiskCache;

/**
 * 图片的磁盘缓存，以 URL 的 hashCode 为键（用户中心的 DiskCache）
 */
public class DiskCache2 extends DiskCache {

	public DiskCache2(String name) {
		super(name);
	}

	public byte[] get(int key, long maxAge) {
		return get(String.valueOf(key), maxAge);
	}

	public void put(int key, byte[] data, long time) {
		put(String.valueOf(key), data, time);
	}
}
