/*
 * Holds an id, a title and contents, all as text.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：循征医学
 */
public class EvidenceBean {
    
    public String id;
    
    public String st_19_contents;
    
    public String index_19_title;
}
