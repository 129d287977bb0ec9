/*
 * Offers isNotEmpty as another name for StringUtils.isValid, with the same flag for filtering the
 * text null.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

/**
 * 字符串检查（首页搜索提示所用）：交给 StringUtils
 */
public class StringHelper {

	public static boolean isNotEmpty(String str, boolean filterNullStr) {
		return StringUtils.isValid(str, filterNullStr);
	}
}
