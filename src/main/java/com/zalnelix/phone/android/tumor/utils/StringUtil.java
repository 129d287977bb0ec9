package com.zalnelix.phone.android.tumor.utils;

/**
 * 字符串工具
 */
public class StringUtil {

	/** Text that holds more than blanks. */
	public static boolean isNotEmpty(String text) {
		return HttpUtils2.isNotEmpty(text);
	}

	/** As isNotEmpty; with rejectNullString the text "null" counts as empty too. */
	public static boolean isNotEmpty(String text, boolean rejectNullString) {
		return HttpUtils2.isValidString(text, rejectNullString);
	}

	public static boolean hasText(String text) {
		return isNotEmpty(text);
	}

	public static boolean isValid(String text) {
		return isNotEmpty(text);
	}

	/** null becomes "". */
	public static String safeString(String text) {
		return text == null ? "" : text;
	}

	/** The password transform sent at login, the one the user centre uses. */
	public static String encode(String password) {
		return com.zalnelix.phone.android.usercenter.utils.StringUtil.encrypt(password);
	}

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
