package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：医生信息
 */
public class DoctorInfoBean {
    
    //医生名字
    public String hdf_name;
    //所在地区
    public String hdf_diqu;
    //医生职称
    public String hdf_zhicheng;
    //医生介绍
    public String hdf_jianjie;
    //所在医院
    public String hdf_yyname;
    //所在科室
    public String hdf_yyksname;
    //所在医院电话
    public String hdf_yydianhua;
    //所在医院地址
    public String hdf_yyzenmezou;
    //所在医院特色
    public String hdf_yytese;
    //所在医院id
    public String hdf_id_yy;
    //所在科室id
    public String hdf_id_yyks;
    
    /**
     * Unlike the named fields above, this id and hdf_shanchang carry no label; they are plain
     * Strings like the rest.
     */
    public String id;
    
    public String hdf_shanchang;
}
