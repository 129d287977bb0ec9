/*
 * Plain holder of a news category name and its count.
 */
package com.zalnelix.phone.android.share;

public class NewsclassifyBena {
	public String count;
	public String name;
}
