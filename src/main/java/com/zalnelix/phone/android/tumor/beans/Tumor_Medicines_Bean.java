package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：肿瘤资料：一级偏菜单
 */
public class Tumor_Medicines_Bean {
    
    // 分类名字
    public String name;
    
    // 里面的资料数量
    public String count;
}
