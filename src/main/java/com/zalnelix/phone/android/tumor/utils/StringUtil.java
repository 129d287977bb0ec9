package com.zalnelix.phone.android.tumor.utils;

/**
 * 字符串工具
 */
public class StringUtil {

	/**
	 * Server text as plain text for a TextView: null becomes "", line-break tags become line
	 * breaks, other tags are dropped and non-breaking spaces become spaces.
	 */
	public static String formatText(String text) {
		if (text == null) {
			return "";
		}
		return text.replaceAll("(?i)<br\\s*/?>", "\n").replaceAll("<[^>]*>", "")
				.replace("&nbsp;", " ").trim();
	}
}
