/*
 * Holds a description and a name with TNM_Option_Child_1's fields.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：M 远处转移
 */
public class TNM_Option_Child_3 {
    
    public String st_22_desc;
    
    public String index_22_name;
}
