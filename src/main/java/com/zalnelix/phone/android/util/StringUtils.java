package com.zalnelix.phone.android.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 字符串工具（zhufu.bussiness 的用户服务所用的部分）
 */
public class StringUtils {

	/**
	 * Non-null and not blank after trimming (tumor.utils.HttpUtils2's check).
	 */
	public static boolean isNotEmpty(String str) {
		return com.zalnelix.phone.android.tumor.utils.HttpUtils2.isNotEmpty(str);
	}

	/**
	 * Not blank; with filterNullStr the text "null" (any case) counts as blank too.
	 */
	public static boolean isValid(String str, boolean filterNullStr) {
		return com.zalnelix.phone.android.tumor.utils.HttpUtils2.isValidString(str, filterNullStr);
	}

	/**
	 * null and the text "null" become "".
	 */
	public static String clean(String str) {
		return str == null || "null".equalsIgnoreCase(str.trim()) ? "" : str;
	}

	public static String removeNull(String str) {
		return clean(str);
	}

	/**
	 * UTF-8 URL encoding; null becomes "".
	 */
	public static String urlEncode(String str) {
		if (str == null) {
			return "";
		}
		try {
			return URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}
}
