/*
 * Holds a description and a name, both as text.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：   T  原发肿瘤分析
 */
public class TNM_Option_Child_1 {
    
    public String st_22_desc;
    
    public String index_22_name;

}
