package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：TNM 组成bean  初始就是 “原发部位与组织” ，“淋巴结转移”等
 */
public class TNM_Bean {
    
    /**
     * Holds only the display name of a TNM component group.
     */
    public String name;
}
