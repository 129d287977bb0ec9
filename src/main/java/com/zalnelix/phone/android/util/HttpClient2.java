package com.zalnelix.phone.android.util;

import java.util.HashMap;

/**
 * 文本请求：结果按 URL 留在内存，再次请求时未要求刷新则直接取用
 */
public class HttpClient2 {

	private static HttpClient2 instance = null;

	private final HashMap<String, String> contents = new HashMap<String, String>();

	private HttpClient2() {
	}

	public static synchronized HttpClient2 getInstance() {
		if (instance == null) {
			instance = new HttpClient2();
		}
		return instance;
	}

	public String getContent(String url) {
		return requestContent(url, true);
	}

	/**
	 * With refresh false a body kept from an earlier request answers; otherwise the server does.
	 */
	public String requestContent(String url, boolean refresh) {
		if (!refresh) {
			synchronized (contents) {
				if (contents.containsKey(url)) {
					return contents.get(url);
				}
			}
		}
		String content = HttpUtils2.get(url);
		if (content != null) {
			synchronized (contents) {
				contents.put(url, content);
			}
		}
		return content;
	}
}
