package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：健康饮食bean 用来显示饮食详情
 */
public class HealthFoodBean {
    
    // 名称
    public String st_12_name;
    
    // 热量
    public String index_12_energy;
    
    // 蛋白质
    public String index_12_protein;
    
    // 脂肪
    public String index_12_fat;
    
    // 碳水化合物
    public String index_12_carbohydrate;
    
    // 胆固醇
    public String index_12_cholesterol;
    
    // 纤维素
    public String index_12_fiber;
    
    // 维生素A
    public String index_12_va;
    
    // 维生素B1
    public String index_12_vb1;
    
    // 维生素B2
    public String index_12_vb2;
    
    // 维生素C
    public String index_12_vc;
    
    // 维生素E
    public String index_12_ve;
    
    // 钙
    public String index_12_ca;
    
    // 钠
    public String index_12_na;
    
    // 铁
    public String index_12_fe;
    
    // 烟酸
    public String index_12_niacin;
    
    /**
     * All nutrient values above are Strings, so units and blanks are passed through unparsed;
     * parse them before comparing amounts.
     */
    public String index_phonest_mix_ID;
    
}
