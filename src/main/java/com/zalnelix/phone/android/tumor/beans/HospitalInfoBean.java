/*
 * Holds hospital details; it shares seven field names with AllHospitalBean, lacks picname and
 * coords, and adds zenmezou, dianhua and desc_hospital_s.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：医院信息
 */
public class HospitalInfoBean {
    
    public String id;
    
    public String hdf_ks_yyid;
    
    public String hdf_ks_yy_name;
    
    public String hdf_ks_yy_dizhi;
    
    public String hdf_ks_yy_diqu;
    
    public String hdf_ks_yy_fendiqu;

    public String hdf_ks_yy_tese;
    
    public String hdf_ks_yy_zenmezou;
    
    public String hdf_ks_yy_dianhua;
    
    public String desc_hospital_s;
}
