/*
 * Holds treatment plan details in two field groups, index_17_ and phst_23_, all as public Strings.
 * The phst_23_ names that end in medicine_s, patients_s, effectiveness_s, reference_s, planread_s,
 * planID_s and usedesc_s also appear in Cure_local_Bean.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：治疗方案详情
 */
public class CureInfoBean {
    
    /**
     * Start of the index_17_ group; the commented fields at the end of the class share this
     * prefix.
     */
    public String  index_17_patients;
    
    public String  index_17_evidence;
    
    public String  index_17_evaluation;
    
    public String  index_17_effectiveness;
    
    public String  index_17_reference;
    
    /**
     * Start of the phst_23_ group, which runs through phst_23_medicine_s.
     */
    public String  phst_23_effectiveness_s;
    
    public String  phst_23_gap_s;
    
    
    public String  phst_23_plandesc_s;
    
    public String  phst_23_planID_s;
    
    public String  phst_23_usedesc_s;
    
    public String  phst_23_mID_s;
    
    public String  phst_23_effedata_s;
    
    public String  phst_23_evidence_s;
    
    public String  phst_23_patients_s;
    
    public String  phst_23_reference_s;
    
    public String  phst_23_planread_s;
    
    public String  phst_23_medicine_s;
    //剂量
    public String  index_17_dosimetry;
    //用法
    public String  index_17_timeoperate;
    //给药途径
    public String  index_17_waychannel;
    //备注
    public String  index_17_medicine;
    //治疗方案来源
    public String  index_17_from;
    //治疗方案
    public String  index_17_plan;
}
