/*
 * Holds three text values (flag, presentation, deadline), each null until assigned.
 */
package com.zalnelix.phone.android.tumor.beans;

public class CodeBean {
	public String flag;
	public String presentation;
	public String deadline;//截止时间
}
