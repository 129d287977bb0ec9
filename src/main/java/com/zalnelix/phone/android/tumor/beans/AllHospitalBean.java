/*
 * Holds one hospital entry from the full hospital list as public String fields, each null until
 * set.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：全部医院界面 
 */
public class AllHospitalBean {
    
    public String id;
    
    public String hdf_ks_yyid;
    
    public String hdf_ks_yy_name;
    
    public String hdf_ks_yy_dizhi;
    
    public String hdf_ks_yy_diqu;
    
    public String hdf_ks_yy_fendiqu;
    
    public String hdf_ks_yy_tese;
    
    public String picname_hospital_s;
    
    public String coords;
}
