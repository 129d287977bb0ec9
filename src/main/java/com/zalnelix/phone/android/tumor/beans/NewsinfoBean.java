/*
 * Holds a news item's date, HTML body and title, all as text.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：医学新闻 详情
 */
public class NewsinfoBean {
    
    public String index_18_date;
    
    public String index_18_html;
    
    public String index_18_title;

}
