/*
 * Pairs a name with a count; count is text, so parse it before doing arithmetic.
 */
package com.zalnelix.phone.android.tumor.beans;

public class CureBean {
	
	public String name ;
	public String count;
}
