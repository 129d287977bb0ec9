package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：  医院列表中 单个医院
 */
public class HospitallBean {
    
    /**
     * The list item keeps only an id, the name and two region levels.
     */
    public String id;
    
    //医院名字
    public String hdf_ks_yy_name;
    
    //省份
    public String hdf_ks_yy_diqu;
    
    //地区
    public String hdf_ks_yy_fendiqu;
}
