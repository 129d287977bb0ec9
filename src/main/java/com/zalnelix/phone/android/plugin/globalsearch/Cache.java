/*
 * Map kept in insertion order with a size cap. After each insert, the oldest entry is dropped once
 * the size reaches the limit.
 */
package com.zalnelix.phone.android.plugin.globalsearch;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 缓存存取, 超出上限时移除最早插入的条目
 */
public class Cache extends LinkedHashMap {
	private static final long serialVersionUID = 452655735323066106L;
	private int limit = 256;

	public Cache() {
		this(256);
	}

	public Cache(int limit) {
		this.limit = limit;
	}

	@Override
	protected boolean removeEldestEntry(java.util.Map.Entry eldest) {
		// Checked after the insert, so with a limit of 256 the 256th put removes the oldest entry
		// and the map keeps at most 255. A limit of 1 or less leaves the map empty after every
		// put.
		return this.size() >= this.limit;
	}	
}
