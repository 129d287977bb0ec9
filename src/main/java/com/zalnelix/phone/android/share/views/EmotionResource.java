/*
 * Turns post text into styled spans: topics, @mentions and an embedded gotoAct tag become
 * clickable spans, and bracketed emotion names become inline images. Emotion names come from the
 * "emos" string array, loaded on first use into an ordered map from "[name]" to a drawable name,
 * and scaled bitmaps are kept in an LRU cache. parse and parseForEdit both run one regex over the
 * text, but only parse handles topics and gotoAct, and it keeps its pattern and display text in
 * static fields. emotions feeds the same map to a picker grid.
 */
package com.zalnelix.phone.android.share.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Xml;

import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.LruMemoryCache;
import com.zalnelix.phone.android.util.ResourceUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EmotionResource {
	static final int CAHCE_SIZE = 48;

	// #话题#、@用户 和 [表情]
	static String pattern_rule = "(#[\\w[\\u4e00-\\u9fa5]]+#)|(@[\\w[\\u4e00-\\u9fa5]]+)|(\\[[\\w[\\u4e00-\\u9fa5]]+?\\])";
	/**
	 * Finds a single gotoAct element; only word characters, CJK characters, spaces, quotes, '='
	 * and '>' may appear inside, so the whole element is one match.
	 */
	static final Pattern pattern_goto_act = Pattern.compile("(<gotoAct[\\w[\\u4e00-\\u9fa5] \"=>]+</gotoAct>)");
	static Pattern pattern = null;
	static String specialString = null;

	private static final LruMemoryCache emotionCache = new
			LruMemoryCache(CAHCE_SIZE);
	private static final LinkedHashMap emotionResources = new
			LinkedHashMap();

	private static boolean inited = false;

	private EmotionResource() {
	}

	/**
	 * 功 能: 全角字符->半角字符转换
	 * 处理规则：3000 是全角的空格，转为半角空格；FF01-FF5E 是全角的字符，减去 65248 即为对应的半角字符。
	 * 参 数: [input] 要转换的字符串
	 * 结 果: 转换之后的字符串
	 */
	public static String ToDBC(String input) {
		// Example: fullwidth 'Ａ' (U+FF21 = 65313) minus 65248 gives 65, plain 'A'; the strict
		// bounds cover U+FF01 to U+FF5E, and null input returns null.
		if (input != null) {
			char[] c = input.toCharArray();
			for (int i = 0; i < c.length; i++) {
				if (c[i] == '\u3000') {
					c[i] = ' ';
				} else if (c[i] > '\uff00' && c[i] < '\uff5f') {
					c[i] = (char) (c[i] - 65248);

				}
			}
			String returnString = new String(c);
			return returnString;
		} else {
			return null;
		}

	}

	public static List emotions(Context ctx) {
		ensureResources(ctx);
		// Each entry maps "image" to the drawable id and "text" to the bracketed name, in the
		// map's insertion order.
		List datas = new ArrayList();
		Iterator i = emotionResources.keySet()
				.iterator();
		while (i.hasNext()) {
			HashMap data = new HashMap();
			String emotion = (String) i.next();
			data.put("image",
					ResourceUtils
							.getResourceId(ctx, "drawable",
									(String) emotionResources.get
											(emotion)));
			data.put("text", emotion);
			datas.add(data);
		}
		return datas;
	}

	private static void ensureResources(Context context) {
		if (!inited) {
			init(context);
			inited = true;
		}
	}

	public static Bitmap getImage(Context ctx, String emotion) {
		Bitmap result = null;
		ensureResources(ctx);
		// Unknown names return null, which the parse methods use to skip a match that has no
		// emotion.
		if (emotionResources.containsKey(emotion)) {
			result = (Bitmap) emotionCache.get(emotion);
			if (result == null) {
				Bitmap src = ResourceUtils
						.decodeDrawable(ctx,
								(String) emotionResources.get(emotion));
				result = BitmapSampler.scale(src, 32);
				// The source is recycled and the result cached only when scaling produced a new
				// bitmap; otherwise it is returned uncached and decoded again on the next call.
				if (result != src) {
					src.recycle();
					emotionCache.put(emotion, result);
				}
			}
		}
		return result;
	}

	public static void init(Context context) {
		String[] emo = context.getResources()
				.getStringArray(
						ResourceUtils.getResourceId(context,
								"array", "emos"));
		for (String res : emo) {
			// Keys keep the brackets so they equal the regex match, e.g. "abc" becomes key "[abc]"
			// with drawable name "abc".
			emotionResources.put("[" + res + "]",
					res);
		}
		emotionResources.put("[taobao]", "taobao");
	}

	public static SpannableString parse(Context ctx, CharSequence
			source) {

		Matcher m = EmotionResource.pattern_goto_act.matcher(source);
		String specialGroup = null;
		if (m.find()) {
			specialGroup = m.group();
		}
		HashMap args = null;
		// When a gotoAct element is found, its inner text replaces the whole tag, and that display
		// text is added to the pattern as a quoted literal so it can be matched.
		if (specialGroup != null && !specialGroup.equals("")) {
			try {
				args = parser(new ByteArrayInputStream(specialGroup.getBytes()));
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (args != null) {
				specialString = (String) args.get("display");
				source = ((String) source).replace(specialGroup, specialString);
				pattern = Pattern.compile(pattern_rule + "|(" + Pattern.quote(specialString) +
						")");
			} else {
				pattern = Pattern.compile(pattern_rule);
			}
		} else {
			pattern = Pattern.compile(pattern_rule);
		}

		ensureResources(ctx);
		SpannableString ss = new SpannableString(source);
		Matcher matcher = pattern.matcher(source);

		while (matcher.find()) {
			int s = matcher.start();
			int e = matcher.end();
			String emotion = matcher.group();

			// Mentions and topics are tested before the display text and images, so a match
			// starting with '@' or '#' always gets that span.
			if (emotion.startsWith("@")) {
				ss.setSpan(new AtSpan(emotion), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				continue;
			}
			if (emotion.startsWith("#")) {
				ss.setSpan(new TopicSpan(emotion), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				continue;
			}
			if (specialString != null && emotion.startsWith(specialString)) {
				ss.setSpan(new GotoActSpan(args), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				continue;
			}
			// Matches left here are bracketed names; getImage returns null for unknown ones,
			// leaving them as plain text.
			Bitmap emotionImage = getImage(ctx, emotion);
			if (emotionImage != null) {
				ss.setSpan(new ImageSpan(ctx, emotionImage,
						0), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return ss;
	}

	public static SpannableStringBuilder parseForEdit(Context ctx,
			CharSequence source) {
		ensureResources(ctx);

		SpannableStringBuilder ss = new
				SpannableStringBuilder(source);
		// Uses only the base rule and inclusive spans; topic matches fall through to getImage,
		// which has no "#" key, so they stay plain.
		Matcher matcher = Pattern.compile(pattern_rule).matcher(source);
		while (matcher.find()) {
			int s = matcher.start();
			int e = matcher.end();
			String emotion = matcher.group();

			if (emotion.startsWith("@")) {
				ss.setSpan(new AtSpan(emotion), s, e, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				continue;
			}

			Bitmap emotionImage = getImage(ctx,
					emotion);
			if (emotionImage != null) {
				ss.setSpan(new ImageSpan(ctx, emotionImage,
						0), s, e, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			}
		}
		return ss;
	}

	private static HashMap parser(InputStream is) throws IOException, XmlPullParserException {
		HashMap args = new HashMap();
		XmlPullParser xmlPullParser = Xml.newPullParser();
		xmlPullParser.setInput(is, "UTF-8");
		int eventType = xmlPullParser.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("gotoAct".equals(xmlPullParser.getName())) {
						args.put("id", xmlPullParser.getAttributeValue(null, "id"));
						args.put("class", xmlPullParser.getAttributeValue(null, "class"));
						args.put("name", xmlPullParser.getAttributeValue(null, "name"));
						args.put("ypid", xmlPullParser.getAttributeValue(null, "ypid"));
					}
					// nextText is read for every start tag, so "display" holds the last element's
					// text. Example: <gotoAct id="7" class="A">Go</gotoAct> gives id "7", class
					// "A", display "Go", and null for the absent name and ypid.
					args.put("display", xmlPullParser.nextText());
					break;
				case XmlPullParser.END_TAG:
					break;
			}
			eventType = xmlPullParser.next();
		}
		return args;
	}

}
