/*
 * Plain record with public id, type and content strings.
 */
package com.zalnelix.phone.android.usercenter.bean;

public class Shoushu_bean {
public String id;
public String type;
public String content;
}
