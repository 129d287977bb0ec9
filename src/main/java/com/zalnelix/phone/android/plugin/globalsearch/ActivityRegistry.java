/*
 * Process-wide singleton for the search plugin. Activity tracking and the HTTP client are
 * forwarded to GlobalContext2's instance, while cached objects stay in this registry's own Cache.
 */
package com.zalnelix.phone.android.plugin.globalsearch;

import android.app.Activity;

import com.zalnelix.phone.android.tumor.utils.GlobalContext2;

import org.apache.http.client.HttpClient;

/**
 * 搜索插件的全局登记：打开的界面与 HTTP 客户端交给 tumor.utils.GlobalContext2，下载的数据留在内存缓存
 */
public class ActivityRegistry {

	private static ActivityRegistry instance = null;

	private final Cache cache = new Cache();

	public static synchronized ActivityRegistry getInstance() {
		if (instance == null) {
			instance = new ActivityRegistry();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		GlobalContext2.getInstance().getActivities().add(activity);
	}

	public HttpClient getHttpClient() {
		return GlobalContext2.getInstance().getHttpClient();
	}

	/**
	 * Hands out the cache itself; reads and writes made on it directly do not take the lock that
	 * getCached and putCache take.
	 */
	public Cache getCache() {
		return cache;
	}

	/**
	 * Both accessors lock the registry, so cache access made through them is serialized.
	 */
	public synchronized Object getCached(String key) {
		return cache.get(key);
	}

	public synchronized void putCache(String key, Object value) {
		cache.put(key, value);
	}
}
