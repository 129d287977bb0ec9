/*
 * Pairs a region name with a count, stored as text.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：医院 地域
 */
public class Hospital_Province {
    
    public String name;
    
    public String count;
}
