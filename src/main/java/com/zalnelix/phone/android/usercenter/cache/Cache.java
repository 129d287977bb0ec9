/*
 * LinkedHashMap in insertion order that evicts its eldest entry after each put once the map is
 * full.
 */
package com.zalnelix.phone.android.usercenter.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class Cache extends LinkedHashMap {

	private static final long serialVersionUID = 452655735323066106L;
	private int limit = 256;

	public Cache() {
		this(256);
	}

	public Cache(int limit) {
		super();
		this.limit = limit;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry entry) {
		// Because the test is >=, a map with limit 256 drops the eldest entry when the 256th
		// arrives, so it holds at most 255 entries.
		return size() >= limit;

	}
}
