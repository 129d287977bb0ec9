package com.zalnelix.phone.android.tumor.beans;

public class Doctor_Comment_Bean {
	
	/**
	 * The four scores are Strings and may be empty or null.
	 */
	public String  username;//昵称
	public String  times;//日期
	public String  content;//评论内容
	public String  score1; //等待时间
	public String  score2;  //就医体验
	public String  score3;  //态度
	public String  score4;  //处置能力
}
