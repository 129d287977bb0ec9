package com.zalnelix.phone.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期格式化
 */
public class DateUtil {

	public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

	/**
	 * A blank pattern formats as yyyy-MM-dd HH:mm.
	 */
	public static String format(String pattern, long time) {
		if (!StringUtils.isNotEmpty(pattern)) {
			pattern = DEFAULT_PATTERN;
		}
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	public static String format(long time) {
		return format(DEFAULT_PATTERN, time);
	}

	public static String formatDate(String pattern, long time) {
		return format(pattern, time);
	}

	/**
	 * The short form of a time in lists: month, day, hour and minute.
	 */
	public static String formatTime(long time) {
		return format("MM-dd HH:mm", time);
	}

	public static String formatNow(String pattern) {
		return format(pattern, System.currentTimeMillis());
	}

	public static String now(String pattern) {
		return formatNow(pattern);
	}
}
