/*
 * Record of a profile entry's id and its relationship string.
 */
package com.zalnelix.phone.android.usercenter.bean;

public class Health_Profile_User {

	public String id;
	public String relationship;
	
}
