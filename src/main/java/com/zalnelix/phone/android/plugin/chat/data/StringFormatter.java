/*
 * Text helpers: format maps null to an empty string, and formatMessage rewrites the input's HTML
 * with two regular expressions.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers for addresses and outgoing chat messages.
 */
public class StringFormatter {

	/**
	 * Group 1 is the src value. The lazy [^<>]*? and the classes without angle brackets keep each
	 * match inside a single tag, so <img src="[a]" /> becomes [a].
	 */
	private static final Pattern IMG_TAG = Pattern.compile("<img[^<>]*?src=\"([^\"]*)\"[^<>]*>");
	/**
	 * Matches opening and closing p tags with any attributes, such as <p dir="ltr"> and </p>.
	 */
	private static final Pattern PARAGRAPH_TAG = Pattern.compile("</?p[^<>]*>");

	/**
	 * The text, or "" for null.
	 */
	public static String format(String text) {
		return text == null ? "" : text;
	}

	/**
	 * Turns the HTML of the message input into the text that is sent: each inserted emotion
	 * (&lt;img src="[name]"&gt;) becomes its code [name], the paragraph tags around the text go,
	 * and surrounding whitespace is trimmed. Other markup stays, since the list shows messages as
	 * HTML.
	 */
	public static String formatMessage(String html) {
		if (html == null) {
			return "";
		}
		Matcher img = IMG_TAG.matcher(html);
		StringBuffer sb = new StringBuffer();
		while (img.find()) {
			// quoteReplacement keeps a $ or \ in the src value from being read as a group
			// reference.
			img.appendReplacement(sb, Matcher.quoteReplacement(img.group(1)));
		}
		img.appendTail(sb);
		return PARAGRAPH_TAG.matcher(sb.toString()).replaceAll("").trim();
	}
}
