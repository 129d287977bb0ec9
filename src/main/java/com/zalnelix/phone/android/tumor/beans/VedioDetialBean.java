/*
 * Holds one video entry; its video, PDF and image URLs are separate fields, and size is a String.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：视频模块
 */
public class VedioDetialBean {
    
    public String id;
    
    public String video_name;
    
    public String img_url;
    
    public String chat_name;
    
    public String times;
    
    public String author;
    
    public String video_url;
    
    public String pdf_url;
    
    public String size;
}
