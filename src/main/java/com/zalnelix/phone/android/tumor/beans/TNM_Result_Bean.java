package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：TNM分期结果界面的bean
 */
public class TNM_Result_Bean {
    
    /**
     * 页面内容
     */
    public String st_22_desc;
    
    /**
     * 分期
     * */
    
    public String index_22_stage;

}
