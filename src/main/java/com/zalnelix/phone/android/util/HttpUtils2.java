package com.zalnelix.phone.android.util;

import java.util.Map;

/**
 * http 工具（zhufu.bussiness 的用户服务所用的部分）：交给 tumor.utils.HttpUtils2，返回 UTF-8 文本，失败时返回 null
 */
public class HttpUtils2 {

	public static String get(String url) {
		return com.zalnelix.phone.android.tumor.utils.HttpUtils2.downloadUtf8(url);
	}

	public static String post(String url, Map<String, String> params) {
		return com.zalnelix.phone.android.tumor.utils.HttpUtils2.postForm(url, params);
	}
}
