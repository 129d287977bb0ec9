/*
 * Holds drug details in an index_21_ group and an st_21_ group, all as public Strings, with
 * index_update_type between them. Several st_21_ names repeat index_21_ names.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：用药模块二级界面显示药品的详细信息
 */
public class Medicines_Second {
    
    public String id;
    
    // 英文名
    public String index_21_ename;
    
    // 中文
    public String index_21_cname;
    
    // 别名
    public String index_21_oname;
    
    // 药品分类
    public String index_21_type;
    
    // 剂型
    public String index_21_spec;
    
    /**
     * Unlike its neighbours, this field has no description.
     */
    public String index_21_condition;
    
    // 功能
    public String index_21_special;
    
    // 适用症
    public String index_21_clinical;
    
    // 不良反应
    public String index_21_badreaction;
    
    // 用法
    public String index_21_usage;
    
    // 禁忌
    public String index_21_taboo;
    
    // 相互作用
    public String index_21_interact;
    
    // 注意事项
    public String index_21_note;
    
    // 过量
    public String index_21_overtake;
    
    // 药品更新信息
    public String index_update_type;
    
    /**
     * cname, badreaction, interact, taboo and oname mirror index_21_ fields; medread has no
     * index_21_ counterpart.
     */
    public String st_21_cname;
    
    public String st_21_badreaction;
    
    public String st_21_interact;
    
    public String st_21_taboo;
    
    public String st_21_medread;
    
    public String st_21_oname;
    
}
