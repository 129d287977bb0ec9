/*
 * Immutable value holding a year, month, day, minute and millisecond count; the constructor only
 * copies its arguments.
 */
package com.zalnelix.phone.android.tumor.utils;

final class TimeParts {
	public final int year;
	public final int month;
	public final int day;
	public final int minute;
	public final long millis;

	public TimeParts(int year, int month, int day, int minute, long millis) {
		this.year = year;
		this.month = month;
		this.day = day;
		this.millis = millis;
		this.minute = minute;

	}
}
