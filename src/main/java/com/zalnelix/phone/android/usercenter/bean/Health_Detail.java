/*
 * Public-field record of one person's health profile: identity, body measures, medical history,
 * city and an emergency contact. All values are strings, including weight and height.
 */
package com.zalnelix.phone.android.usercenter.bean;

public class Health_Detail {
	public String id;
	public String uid;
	public String uname;
	public String sex;
	public String birthday;
	
	public String body_weight;
	public String height;
	public String waistline;
	public String blood;
	
	public String allergy;
	public String disability;
	public String medical_care;
	public String exposure_history;
	public String city;

	public String phone;
	public String urgent_name;
	public String relationship;
	public String urgent_phone;
}
