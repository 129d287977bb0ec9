/*
 * Offers hasText as another name for StringUtils.isNotEmpty.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

/**
 * 文本检查（首页搜索框所用）：交给 StringUtils
 */
public class TextUtil {

	public static boolean hasText(String str) {
		return StringUtils.isNotEmpty(str);
	}
}
