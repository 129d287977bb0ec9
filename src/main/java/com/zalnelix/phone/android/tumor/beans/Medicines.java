/*
 * Pairs a menu name with a count, stored as text.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：用药模块  一级偏菜单 
 */
public class Medicines {
    
    public String name;
    
    public String count;
}
