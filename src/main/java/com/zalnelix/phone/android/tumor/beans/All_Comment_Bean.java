/*
 * Holds one recent comment: Doctor_Comment_Bean's fields plus user, with the four scores kept as
 * Strings.
 */
package com.zalnelix.phone.android.tumor.beans;

/** 
 *功能描述：近期评论 bean
 */
public class All_Comment_Bean {
    
    public String  user;
    
    public String  username;
    
    public String  times;
    
    public String  content;
    
    public String  score1;
    
    public String  score2;
    
    public String  score3;
    
    public String score4;
}
