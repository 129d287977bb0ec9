/*
 * Normalises and tests strings that come from the server and from editors. Blank and "null" checks
 * delegate to HttpUtils2, and clean turns null or the literal text "null" into "". Most other
 * methods are aliases layered on these few. The text conversions move between server text and HTML
 * for Html.fromHtml, format distances in Chinese units, URL-encode as UTF-8 and parse a JSON
 * object into a map.
 */
package com.zalnelix.phone.android.util;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 字符串工具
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
		// The trim applies only to the test: " null " becomes "", but " x " is returned unchanged
		// with its spaces.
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
			// Java guarantees that the UTF-8 charset exists, so this fallback to the raw input is
			// not reached in practice.
			return str;
		}
	}

	public static boolean isNotEmpty(String str, boolean filterNullStr) {
		return isValid(str, filterNullStr);
	}

	public static boolean hasText(String str) {
		return isNotEmpty(str);
	}

	public static boolean hasText(String str, boolean filterNullStr) {
		return isValid(str, filterNullStr);
	}

	public static boolean hasContent(String str) {
		return isNotEmpty(str);
	}

	public static boolean hasContent(String str, boolean filterNullStr) {
		return isValid(str, filterNullStr);
	}

	public static boolean isNotBlank(String str) {
		return isNotEmpty(str);
	}

	public static boolean isEmpty(String str, boolean filterNullStr) {
		return !isValid(str, filterNullStr);
	}

	/**
	 * A reply that holds data: not blank, not "null", and a JSON object.
	 */
	public static boolean isValidResponse(String response) {
		// Only checks that a '{' appears somewhere in the text, not that the text parses: "error
		// {x" passes.
		return isValid(response, true) && response.indexOf('{') >= 0;
	}

	public static String normalize(String str) {
		return clean(str);
	}

	public static String nullToEmpty(String str) {
		return clean(str);
	}

	public static String safeString(String str) {
		return clean(str);
	}

	public static String encode(String str) {
		return urlEncode(str);
	}

	/**
	 * The password transform before login (the user centre's).
	 */
	public static String encrypt(String password) {
		return com.zalnelix.phone.android.usercenter.utils.StringUtil.encrypt(password);
	}

	public static String digest(String password) {
		return encrypt(password);
	}

	/**
	 * Server text for Html.fromHtml: null becomes "" and line breaks become &lt;br/&gt;.
	 */
	public static String formatText(String text) {
		// CRLF is folded into a single \n first, so "a\r\nb" gives "a<br/>b" without a stray \r
		// before the tag.
		return clean(text).replace("\r\n", "\n").replace("\n", "<br/>");
	}

	public static String buildShareContent(String share) {
		return formatText(share);
	}

	/**
	 * Html.toHtml output of an editor as the text the server keeps: each emoticon image becomes
	 * its code (its src), other markup becomes plain text.
	 */
	public static String convertHtml(String html) {
		// Keeps only the src value of each img tag, so <img src="e1"> becomes e1. This step must
		// run before fromHtml, which would otherwise turn every image into a placeholder object
		// character.
		String text = clean(html).replaceAll("<img[^>]*src=\"([^\"]*)\"[^>]*>", "$1");
		return Html.fromHtml(text).toString().trim();
	}

	public static String formatMessage(String html) {
		return convertHtml(html);
	}

	public static int countWords(String html) {
		// Counts characters of the converted text, so an emoticon counts as the length of its code
		// rather than as one.
		return convertHtml(html).length();
	}

	public static int wordCount(String html) {
		return countWords(html);
	}

	public static String toPlainText(String html) {
		// Unlike convertHtml, image tags are not turned into their codes first.
		return Html.fromHtml(clean(html)).toString().trim();
	}

	public static String unescapeHtml(String html) {
		return toPlainText(html);
	}

	/**
	 * A distance in metres as text: "350米", or "1.2公里" from 1000 m on; unreadable text stays.
	 */
	public static String formatDistance(String meters) {
		try {
			double distance = Double.parseDouble(meters);
			// Traced examples: "350.4" gives "350米". "999.6" rounds to 1000, but the raw value is
			// below 1000, so it gives "1000米". "1234" gives "1.2公里".
			return distance < 1000 ? Math.round(distance) + "米" : String.format("%.1f公里", distance / 1000);
		} catch (RuntimeException e) {
			// The catch covers NumberFormatException for unreadable text and NullPointerException
			// for null, which clean then turns into "".
			return clean(meters);
		}
	}

	public static Map<String, String> toMap(String json) {
		try {
			return JsonUtils.toMap(new JSONObject(json));
		} catch (JSONException e) {
			// Text that is not a JSON object yields an empty map rather than null.
			return new HashMap<String, String>();
		}
	}
}
