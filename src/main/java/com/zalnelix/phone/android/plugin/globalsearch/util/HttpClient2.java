/*
 * Static GET and form-POST entry points for the plugin. Both forward to HttpUtils2 and return its
 * response text unchanged.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

import java.util.Map;

import com.zalnelix.phone.android.tumor.utils.HttpUtils2;

/**
 * 接口请求：交给 tumor.utils.HttpUtils2，返回 UTF-8 文本，失败时返回 null
 */
public class HttpClient2 {

	public static String get(String url) {
		return HttpUtils2.downloadUtf8(url);
	}

	public static String post(String url, Map params) {
		return HttpUtils2.postForm(url, params);
	}
}
