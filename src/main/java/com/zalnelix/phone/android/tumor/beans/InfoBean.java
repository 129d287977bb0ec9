/*
 * Holds an id and a name, both as text.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：资料模块用到的bean（类型和下面的子资料名字） 
 */
public class InfoBean {
    
    public String id;
    
    public String name;
}
