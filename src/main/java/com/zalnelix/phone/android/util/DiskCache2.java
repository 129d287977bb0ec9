package com.zalnelix.phone.android.util;

import android.graphics.Bitmap;

import com.zalnelix.phone.android.usercenter.cache.DiskCache;

import java.io.ByteArrayOutputStream;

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

	/**
	 * Keeps a bitmap as JPEG under its key.
	 */
	public void put(String key, Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		put(key, out.toByteArray(), System.currentTimeMillis());
	}
}
