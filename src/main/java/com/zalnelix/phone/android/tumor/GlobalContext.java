/*
 * A lazily created singleton that holds three in-memory Cache objects, a disk cache in the data
 * directory, a set of registered activities, a parameter map and a shared HTTP client. The loaders
 * turn a URL into bytes through the disk cache, keyed by url.hashCode(), downloading when the
 * cache misses or a refresh is forced. Strings and bitmaps are built on top of those bytes.
 * clearAll() shuts down the client and empties every cache, and getHttpClient() rebuilds the
 * client on demand afterwards.
 */
package com.zalnelix.phone.android.tumor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zalnelix.phone.android.tumor.utils.Cache;
import com.zalnelix.phone.android.tumor.utils.DiskCache2;
import com.zalnelix.phone.android.tumor.utils.HttpUtils2;
import com.zalnelix.phone.android.tumor.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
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
import org.apache.http.params.HttpProtocolParams;

/**
 * 用于管理项目全局状态，主要是缓存和HTTP访问。
 */
public class GlobalContext {
	public static final String DATA_DIR_NAME = "data";
	private static final String TAG = "GlobalContext";
	private static GlobalContext sInstance = null;
	/**
	 * 磁盘缓存
	 */
	private DiskCache2 diskCache = null;
	/**
	 * 一些键值对
	 */
	private HashMap params = null;
	/**
	 * 数据缓存
	 */
	private Cache dataCache = null;
	/**
	 * 图片缓存
	 */
	private Cache bitmapCache = null;
	/**
	 * 通用数据缓存
	 */
	private Cache memoryCache;
	/**
	 * 可用的activity
	 */
	private HashSet activities = null;
	/**
	 * httpclinet对象
	 */
	private HttpClient httpClient = null;

	/**
	 * Caches and client are built eagerly, so every getInstance() caller receives them non-null.
	 */
	private GlobalContext() {
		initCaches();
	}

	public static GlobalContext getInstance() {
		if (sInstance == null) {
			sInstance = new GlobalContext();
		}
		return sInstance;
	}

	private void initHttpClient() {
		Log.i(TAG, "\ufffd\ufffd\u02bc\ufffd\ufffdhttp");
		BasicHttpParams httpParams = new BasicHttpParams();
		// Up to 100 pooled connections across threads; only the http scheme on port 80 is
		// registered.
		ConnManagerParams.setMaxTotalConnections(httpParams, 100);
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		// The thread-safe manager lets the one client serve concurrent requests.
		ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
		httpClient = new DefaultHttpClient(cm, httpParams);
	}

	private void shutdownHttpClient() {
		if (httpClient != null) {
			httpClient.getConnectionManager().shutdown();
			// Nulling the field lets getHttpClient() build a fresh client later.
			httpClient = null;
		}
	}

	/**
	 * Null is ignored; being a set, each activity is held once until unregisterActivity removes
	 * it.
	 */
	public void registerActivity(Activity activity) {
		if (activity != null) {
			activities.add(activity);
		}
	}

	/**
	 * 删除内存缓存
	 *
	 * @param key key
	 */
	public synchronized void removeCache(String key) {
		// put, remove and clear on the memory cache lock this object.
		memoryCache.remove(key);
	}

	public synchronized void putCache(String key, Object value) {
		memoryCache.put(key, value);
	}

	public void setParams(HashMap params) {
		this.params = params;
	}

	/**
	 * 给定URL下载内容。优先从缓存获得。
	 *
	 * @param url          url
	 * @param forceRefresh 是否强制刷新。true表示在可以的情况下，从网络更新
	 * @return byte[] or null
	 */
	public byte[] loadBytes(String url, boolean forceRefresh) {
		// Order: a forced download first, then diskCache.get(key, 0), then another download. If a
		// forced download fails, cached bytes are returned; if the cache also misses, the network
		// is tried again and the result may be null.
		byte[] bytes = null;
		int key = url.hashCode();
		if (forceRefresh) {
			bytes = HttpUtils2.downloadBytes(url);
			if (bytes != null) {
				diskCache.put(key, bytes, System.currentTimeMillis());
			}
		}

		if (bytes == null)
			bytes = diskCache.get(key, 0);

		if (bytes == null) {
			bytes = HttpUtils2.downloadBytes(url);
			if (bytes != null) {
				diskCache.put(key, bytes, System.currentTimeMillis());
			}
		}

		return bytes;
	}

	public Object getCache(String key) {
		return memoryCache.get(key);

	}

	/**
	 * 给定URL下载内容，并转为UTF-8字符串。优先从缓存获得。
	 *
	 * @param url          url
	 * @param forceRefresh 是否强制刷新。true表示在可以的情况下，从网络更新
	 * @return String or null
	 */
	public String loadString(String url, boolean forceRefresh) {
		byte[] bytes = loadBytes(url, forceRefresh);
		// An empty download is treated like a failure and yields null.
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		try {
			// Java guarantees UTF-8 support, so the catch is not expected to run.
			return new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void initCaches() {
		initHttpClient();
		memoryCache = new Cache();
		dataCache = new Cache();
		bitmapCache = new Cache();
		activities = new HashSet();
		diskCache = new DiskCache2(DATA_DIR_NAME);
	}

	public void unregisterActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
		}
	}

	/**
	 * 给定URL下载图片。优先从缓存获得。
	 *
	 * @param url          url
	 * @param forceRefresh 是否强制刷新。true表示在可以的情况下，从网络更新
	 * @return Bitmap or null
	 */
	public Bitmap loadBitmap(String url, boolean forceRefresh) {
		final int key = url.hashCode();
		final String skey = "" + key;
		// Looks for a SoftReference under the decimal hash string; once the garbage collector
		// clears it, the bytes are reloaded through loadBytes.
		SoftReference ref = (SoftReference) bitmapCache.get(skey);
		Bitmap bitmap = null;
		if (ref != null) {
			bitmap = (Bitmap) ref.get();
		}

		if (bitmap == null) {
			byte[] bytes = loadBytes(url, forceRefresh);
			if (bytes != null) {
				try {
					// decodeByteArray returns null for data it cannot decode, and an
					// OutOfMemoryError is caught, so both cases return null.
					bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	public HashSet getActivities() {
		return activities;
	}

	/**
	 * 给定URL下载内容。缓存中有则直接返回缓存的值，否则从网络下载并写入缓存。
	 *
	 * @param url url
	 * @return byte[] or null
	 */
	public byte[] loadBytesCached(String url) {
		byte[] bytes = null;

		// A url that StringUtil judges empty returns null without touching the cache or network.
		if (!StringUtil.isNotEmpty(url)) {
			return null;
		}

		int key = url.hashCode();
		// Unlike loadBytes, a cached entry is returned with no refresh; a miss downloads the bytes
		// and writes the result straight to disk.
		if (diskCache.contains(key, 0)) {
			bytes = diskCache.get(key, 0);
		} else {
			bytes = HttpUtils2.downloadBytes(url);
			diskCache.put(key, bytes, System.currentTimeMillis());
		}

		return bytes;
	}

	@Override
	public Object clone() {
		// Blocks duplicating the singleton through clone().
		throw new RuntimeException("GlobalContext should not be cloned!");
	}

	public Bitmap loadBitmapDefault(String url) {
		// Always forces a network attempt and falls back to the disk cache if it fails.
		return loadBitmap(url, true);
	}

	public HttpClient getHttpClient() {
		// Rebuilds the client after shutdownHttpClient(), such as after clearAll().
		if (httpClient == null) {
			initHttpClient();
		}
		return httpClient;
	}

	/**
	 * 清除内存缓存
	 */
	public synchronized void clearMemoryCache() {
		memoryCache.clear();
	}

	/**
	 * 获取内存缓存对象
	 */
	public Cache getMemoryCache() {
		return memoryCache;
	}

	/**
	 * 关闭http连接并清除所有缓存
	 */
	public void clearAll() {
		// clear http
		shutdownHttpClient();
		// clear cache
		if (memoryCache != null && memoryCache.size() > 0) {
			memoryCache.clear();
		}

		if (dataCache != null && dataCache.size() > 0) {
			dataCache.clear();
		}

		if (bitmapCache != null && bitmapCache.size() > 0) {
			bitmapCache.clear();
		}

		// The disk cache is cleared whenever it exists, while the memory caches are cleared only
		// when non-empty.
		if (diskCache != null) {
			diskCache.clear();
		}

	}

	public Cache getDataCache() {
		return dataCache;
	}

	public DiskCache2 getDiskCache() {
		return diskCache;
	}

	public Cache getBitmapCache() {
		return bitmapCache;
	}

	public HashMap getParams() {
		return params;
	}

}
