/*
 * Like Doctor_Comment_Bean but with three scores, each kept as a String.
 */
package com.zalnelix.phone.android.tumor.beans;

public class Patient_Comment_Bean {
	
	public String  username ;
	public String  times;
	public String  content;
	public String  score1 ;   //科室环境评分
	public String  score2 ;   //服务态度      
	public String  score3 ;   //专业知识      
}
