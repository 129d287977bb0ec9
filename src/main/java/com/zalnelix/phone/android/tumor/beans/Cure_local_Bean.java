/*
 * Holds one treatment plan row loaded from the local database as public Strings, mostly with the
 * phst_23_ prefix. Seven field names also exist in CureInfoBean, so values can be copied field by
 * field.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：治疗方案  加载本地数据库的bean
 */
public class Cure_local_Bean {
    
    public String id;
    
    public String  phst_23_medicine_s;
    
    public String  phst_23_patients_s;
    
    public String  phst_23_effectiveness_s;
    
    public String  phst_23_plan_s;
    
    public String  phst_23_reference_s;
    
    public String  phst_23_planread_s;
    
    public String  phst_23_meddesc_s;
    
    public String  phst_23_type1_s;
    
    public String  phst_23_type2_s;
    
    public String  phst_23_type3_s;
    
    public String  phst_23_from_s;
    
    /**
     * The only two fields with the phonest_ prefix.
     */
    public String  phonest_mix_ID_s;
    
    public String  phonest_mix_s;
    
    public String  phst_23_planID_s;
    
    public String  phst_23_usedesc_s;
    
    public String  phst_update_type_s;
    
    public String  phst_23_medread_s;
    
}
