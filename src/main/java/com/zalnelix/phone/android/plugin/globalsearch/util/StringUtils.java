/*
 * String helpers for the plugin. The emptiness checks and the two share-text formatters forward to
 * other utility classes, while toFileName and toHtml do their work here.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

import com.zalnelix.phone.android.tumor.utils.HttpUtils2;

/**
 * 字符串工具：非空检查交给 tumor.utils.HttpUtils2
 */
public class StringUtils {

	/**
	 * Non-null and not blank after trimming.
	 */
	public static boolean isNotEmpty(String str) {
		return HttpUtils2.isNotEmpty(str);
	}

	/**
	 * Not blank; with filterNullStr the text "null" (any case) counts as blank too.
	 */
	public static boolean isValid(String str, boolean filterNullStr) {
		return HttpUtils2.isValidString(str, filterNullStr);
	}

	/**
	 * A name for the cache file of a URL: every character other than a letter, digit, dot or
	 * minus becomes '_'.
	 */
	public static String toFileName(String url) {
		return url.replaceAll("[^A-Za-z0-9.\\-]", "_");
	}

	/**
	 * Plain text as an HTML page: markup characters escaped, line breaks kept.
	 */
	public static String toHtml(String text) {
		if (text == null) {
			// Null gives an empty string, not an empty page.
			return "";
		}
		// & is replaced first so that the & in the entities added next is not escaped a second
		// time.
		String html = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		// CRLF is folded to LF before LF becomes <br/>, so \r\n yields a single <br/> with no
		// stray \r; a lone \r is left as it is. For example, a<b\r\nc gives
		// <html><body>a&lt;b<br/>c</body></html>.
		return "<html><body>" + html.replace("\r\n", "\n").replace("\n", "<br/>") + "</body></html>";
	}

	/**
	 * A status as the share screens put it in their edit box: null and "null" become "".
	 */
	public static String formatForEdit(String text) {
		return com.zalnelix.phone.android.util.StringUtils.removeNull(text);
	}

	/**
	 * Edited text as the share screens publish it: the HTML that Html.toHtml wrote, character
	 * references included, back to plain text.
	 */
	public static String formatForPublish(String html) {
		return com.zalnelix.phone.android.util.StringUtils.unescapeHtml(html);
	}
}
