package com.zalnelix.phone.android.plugin.chat.data;

import com.zalnelix.phone.android.plugin.chat.LruCache;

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
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Lazily created singleton holding one HTTP client and the data cache. imageCache is never
 * assigned here, so it stays null.
 */
public class NetworkManager {
	public static final String IMAGE_KEY = "image";
	public static final String DATA_KEY = "data";
	private static NetworkManager instance = null;
	private LruCache dataCache = new LruCache(48);
	private LruCache imageCache = null;
	private HttpClient httpClient = null;

	private NetworkManager() {
		initialize();
	}

	public static NetworkManager getInstance() {
		if (instance == null) {
			instance = new NetworkManager();
		}
		return instance;
	}

	/**
	 * Pool and protocol settings go into httpParams, which the connection manager takes, while
	 * timeouts of 50000 ms go into httpParams1, which the client takes.
	 */
	private void createHttpClient() {
		HttpParams httpParams = new BasicHttpParams();
		ConnManagerParams.setMaxTotalConnections(httpParams, 100);
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		HttpParams httpParams1 = new BasicHttpParams();
		int timeoutConnection = 50000;
		HttpConnectionParams.setConnectionTimeout(httpParams1, timeoutConnection);
		int timeoutSocket = 50000;
		HttpConnectionParams.setSoTimeout(httpParams1, timeoutSocket);
		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(
				new Scheme("http", PlainSocketFactory.getSocketFactory(),
						80));
		// A thread-safe manager with a 100-connection limit, since the poller and the senders
		// share this client.
		ClientConnectionManager manager = new ThreadSafeClientConnManager(
				httpParams, schemeRegistry);
		this.httpClient = new DefaultHttpClient(manager, httpParams1);
	}

	private void shutdownConnections() {
		this.httpClient.getConnectionManager().shutdown();
	}

	public Object get(String url) {
		return this.dataCache.get(url);
	}

	public synchronized void put(String url, Object data) {
		this.dataCache.put(url, data);
	}

	public void initialize() {
		createHttpClient();
	}

	public LruCache getImageCache() {
		return this.imageCache;
	}

	public Object clone() {
		throw new RuntimeException(
				"GlobalContext should not be cloned!");
	}

	/**
	 * Rebuilds the client when the field is null; the constructor has already created it.
	 */
	public HttpClient getHttpClient() {
		if (this.httpClient == null) {
			createHttpClient();
		}
		return this.httpClient;
	}

	public synchronized void clearDataCache() {
		this.dataCache.clear();
	}

	public LruCache getDataCache() {
		return this.dataCache;
	}

	public LruCache getImageCacheRef() {
		return this.imageCache;
	}

	/**
	 * Shuts down the client's connection manager and clears the field, so getHttpClient
	 * builds a new client.
	 */
	public void release() {
		if (this.httpClient != null) {
			shutdownConnections();
			this.httpClient = null;
		}
		if (this.dataCache != null) {
			this.dataCache.clear();
		}
		if (this.imageCache != null)
			this.imageCache.clear();
	}

	public void reset() {
	}
}
