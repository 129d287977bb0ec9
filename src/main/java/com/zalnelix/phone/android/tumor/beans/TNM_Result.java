package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：TNM计算结果bean  index_22_stage 是阶段 ，st_22_desc 是说明 
 */
public class TNM_Result {
    
    /**
     * Same fields as TNM_Result_Bean, held in a separate class.
     */
    public String index_22_stage;
    
    public String st_22_desc;
}
