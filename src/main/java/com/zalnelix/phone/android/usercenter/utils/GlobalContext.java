/*
 * Lazily created process-wide singleton holding shared resources: a pooled HTTP client, three
 * in-memory caches, a disk cache under the "data" directory, rule data and a set of registered
 * activities. The constructor calls init, which builds every resource, so all getters return
 * non-null objects (ruleData aside) once getInstance has returned. destroy releases the HTTP
 * connections and clears or closes the caches; the HTTP client is recreated on the next
 * getHttpClient call, but the caches are not rebuilt unless init runs again.
 */
package com.zalnelix.phone.android.usercenter.utils;

import android.app.Activity;

import com.zalnelix.phone.android.usercenter.cache.Cache;
import com.zalnelix.phone.android.usercenter.cache.DiskCache;

import java.util.HashMap;
import java.util.HashSet;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class GlobalContext {

	private static final String TAG = "GlobalContext";
	private static GlobalContext instance = null;
	private Cache cache;
	private DiskCache dataCache = null;

	/**
	 * Stays null until setRuleData is called; nothing here populates it.
	 */
	private HashMap ruleData = null;
	private Cache imageCache = null;
	private Cache bitmapCache = null;
	/**
	 * Activities registered through registerAct; they stay referenced until unregisterAct removes
	 * them.
	 */
	private HashSet acts = null;
	public static final String CACHE_DIR_DATA = "data";


	private GlobalContext() {
		init();
	}

	public static GlobalContext getInstance() {
		if (instance == null) {
			instance = new GlobalContext();
		}
		return instance;
	}

	private HttpClient httpClient = null;

	/**
	 * Builds a client whose ThreadSafeClientConnManager lets many threads share up to 100 pooled
	 * connections over HTTP/1.1; only plain "http" on port 80 is registered, so requests using any
	 * other scheme fail.
	 */
	private void initHttpClient() {
		HttpParams params = new BasicHttpParams();
		ConnManagerParams.setMaxTotalConnections(params, 100);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		ClientConnectionManager mgr = new ThreadSafeClientConnManager(params,
				schemeRegistry);
		httpClient = new DefaultHttpClient(mgr, params);
	}

	/**
	 * Nulling the field after shutdown makes getHttpClient build a fresh client instead of
	 * returning one whose connection manager is closed.
	 */
	private void shutdownHttpClient() {
		if (httpClient != null) {
			httpClient.getConnectionManager().shutdown();
			httpClient = null;
		}
	}

	/**
	 * These cache mutators lock on the singleton, but getCached and getCache do not, so reads are
	 * not serialized with these writes.
	 */
	public synchronized void cache(String key, Object obj) {
		cache.put(key, obj);
	}
	
	public synchronized void clearCache () {
		cache.clear();
	}

	/**
	 * Throwing here keeps the singleton from being copied through clone.
	 */
	@Override
	public Object clone() {
		throw new RuntimeException("GlobalContext should not be cloned!");
	}
	
	public void destroy () {
		shutdownHttpClient();
		
		// The caches are cleared but not nulled, so later cache calls still work on empty caches,
		// while the disk cache is left closed.
		if (cache != null && cache.size() > 0) {
			cache.clear();
		}
		
		if (imageCache != null && imageCache.size() > 0) {
			imageCache.clear();
		}
		
		if (bitmapCache != null && bitmapCache.size() > 0) {
			bitmapCache.clear();
		}
		
		if (dataCache != null) {
			dataCache.close();
		}
	}

	public HashSet getActs() {
		return acts;
	}

	public Cache getCache() {
		return cache;
	}

	public Object getCached(String key) {
		return cache.get(key);
	}

	public DiskCache getDataCache() {
		return dataCache;
	}

	public HttpClient getHttpClient() {
		if (httpClient == null)
			initHttpClient();
		return httpClient;
	}

	public Cache getImageCache() {
		return imageCache;
	}

	public HashMap getRuleData() {
		return ruleData;
	}

	public Cache getsoftImageCache() {
		return bitmapCache;
	}

	public void init() {
		initHttpClient();
		cache = new Cache();
		imageCache = new Cache();
		bitmapCache = new Cache();
		acts = new HashSet();
		dataCache = new DiskCache(CACHE_DIR_DATA);
	}

	/**
	 * A null activity is ignored, and because acts is a HashSet, registering the same activity
	 * twice keeps only one entry.
	 */
	public void registerAct(Activity act) {
		if (act != null) {
			acts.add(act);
		}
	}

	public synchronized void removeCached(String key) {
		cache.remove(key);
	}

	public void setRuleData(HashMap ruleData) {
		this.ruleData = ruleData;
	}

	public void unregisterAct(Activity act) {
		if (act != null) {
			acts.remove(act);
		}
	}
}
