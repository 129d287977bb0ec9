/*
 * Holds a single option name as text.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：TNM根部选项
 */
public class TNM_Option {
    
    public String name;
}
