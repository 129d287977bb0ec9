/*
 * Record for one cared-for person: name, id, blood type, gender, birthday and relationship. Being
 * Serializable, it can travel in an Intent or Bundle.
 */
package com.zalnelix.phone.android.usercenter.bean;

import java.io.Serializable;

public class UserCarePeopleBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String name;   //关心人的名字

	public String id;
    
	public String blood;  //血型
	
	public String gender; //性别

	public String birthday; //生日
	
	public String relationship; //关系
	
}
