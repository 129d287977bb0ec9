/*
 * Both values are Strings, so parse them before any calculation.
 */
package com.zalnelix.phone.android.tumor.beans;

public class PingjiaBean {
	
	public String total_num;//总次数
	public String avg_score;//平均分数
}
