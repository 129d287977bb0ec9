/*
 * Plain record with public id, to_uid, avatar and username strings.
 */
package com.zalnelix.phone.android.usercenter.bean;

public class ChatHistorys {
	public String id;
	public String to_uid;
	public String avatar;
	public String username;

}
