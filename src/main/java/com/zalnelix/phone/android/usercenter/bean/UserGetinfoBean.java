/*
 * Serializable record of the user's profile fields. The birth date is split into separate year,
 * month and day strings, and residence into city, district and community.
 */
package com.zalnelix.phone.android.usercenter.bean;

import java.io.Serializable;

public class UserGetinfoBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public String username;
	
	public String gender;
	
	public String user_center_signature;
	
	public String residecity;
	
	public String residedist;
	
	public String residecommunity;
	
	public String birthyear;
	
	public String birthmonth;
	
	public String birthday;
	
	public String avatar;
	
	public String nickname;
}
