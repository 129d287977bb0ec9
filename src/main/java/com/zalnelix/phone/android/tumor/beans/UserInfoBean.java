/*
 * Holds a name, an id and a pre_id, all as text.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：我的信息界面 - 个人信息 bean
 */
public class UserInfoBean {
    
    public String name;
    
    public String id;
    
    public String pre_id;
    
}
