/*
 * Serializable record of one chat message. Every field is a public String, including ids, the
 * new-message flag and media references, and each field is null until set.
 */
package com.zalnelix.phone.android.plugin.chat.bean;

import java.io.Serializable;

public class ChatMessage implements Serializable {
	public String to_img; 
	public String from_img; 
	public String to_name;
	public String from_name;
	public String time;
	public String to_uid; //对方
	public String from_uid; //自己
	public String message;
	public String img_url; 
	public String app;
	public String is_new;
	public String voice;
	public String message_img;
	public String id;
	public String insert_id;
}
