/*
 * Holds process-wide shared objects behind one lazily created instance: a pooled HTTP client,
 * three in-memory Cache objects, a DiskCache under the data directory, a set of registered
 * activities and an extras map. The constructor runs init to build everything, and release shuts
 * the client down and empties the caches. getHttpClient rebuilds the client on demand, so the
 * instance stays usable after release. HttpUtils2 obtains its client here.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.app.Activity;

import com.zalnelix.phone.android.usercenter.cache.Cache;
import com.zalnelix.phone.android.usercenter.cache.DiskCache;

import java.util.HashMap;
import java.util.HashSet;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class GlobalContext2 {
	private static final String TAG = "GlobalContext";
	public static final String DISK_CACHE_DIR = "data";
	private static GlobalContext2 instance = null;

	private HashMap extras = null;
	private Cache cache = null;

	private Cache secondCache = null;
	private Cache thirdCache = null;

	private DiskCache diskCache = null;

	private HashSet activities = null;

	private HttpClient httpClient = null;

	private GlobalContext2() {
		init();
	}

	/**
	 * Created on the first call and returned unchanged afterwards.
	 */
	public static GlobalContext2 getInstance() {
		if (instance == null) {
			instance = new GlobalContext2();
		}
		return instance;
	}

	/**
	 * The pool allows up to 100 connections in total and registers only the http scheme on port
	 * 80, so requests using any other scheme have no socket factory.
	 */
	private void initHttpClient() {
		HttpParams httpParams = new BasicHttpParams();
		// http参数设置
		ConnManagerParams.setMaxTotalConnections(httpParams, 100);
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

		SchemeRegistry schemeRegisty = new SchemeRegistry();
		schemeRegisty.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));

		ThreadSafeClientConnManager clientConnManager = new ThreadSafeClientConnManager(
				httpParams, schemeRegisty);

		httpClient = new DefaultHttpClient(clientConnManager, httpParams);
	}

	/**
	 * Nulling the field is what lets getHttpClient build a fresh client after release.
	 */
	private void shutdownHttpClient() {
		if (httpClient != null) {
			httpClient.getConnectionManager().shutdown();
			httpClient = null;
		}
	}

	public void addActivity(Activity activity) {
		if (activity != null)
			this.activities.add(activity);
	}

	public synchronized void removeFromCache(String key) {
		cache.remove(key);
	}

	public synchronized void putInCache(String key, Object object) {
		cache.put(key, object);
	}

	public void setExtras(HashMap extras) {
		this.extras = extras;
	}

	public Object getFromCache(String key) {
		return cache.get(key);
	}

	/**
	 * Public, so calling it again replaces the client and every cache with new, empty ones without
	 * shutting down the previous client.
	 */
	public void init() {
		initHttpClient();
		cache = new Cache();
		secondCache = new Cache();
		thirdCache = new Cache();
		activities = new HashSet();
		diskCache = new DiskCache(GlobalContext2.DISK_CACHE_DIR);
	}

	public void removeActivity(Activity activity) {
		if (activity != null)
			this.activities.remove(activity);
	}

	public HashSet getActivities() {
		return activities;
	}

	@Override
	public Object clone() {
		// Cloning throws, so the shared state cannot be copied through clone.
		throw new RuntimeException("GlobalContext should not be cloned!");
	}

	public HttpClient getHttpClient() {
		if (httpClient == null) {
			initHttpClient();
		}
		return httpClient;
	}

	public synchronized void clearCache() {
		cache.clear();
	}

	public Cache getCache() {
		return cache;
	}

	public void release() {
		shutdownHttpClient();

		// Caches are cleared only when non-empty. The fields stay set, so the getters keep
		// returning the same, now empty, objects.
		if (cache != null && cache.size() > 0) {
			cache.clear();
		}

		if (secondCache != null && secondCache.size() > 0) {
			secondCache.clear();
		}

		if (thirdCache != null && thirdCache.size() > 0) {
			thirdCache.clear();
		}

		if (diskCache != null) {
			diskCache.clear();
		}
	}

	public Cache getSecondCache() {
		return secondCache;
	}

	public DiskCache getDiskCache() {
		return diskCache;
	}

	public Cache getThirdCache() {
		return thirdCache;
	}

	public HashMap getExtras() {
		return extras;
	}
}
