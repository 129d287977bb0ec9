/*
 * Serializable so Notifier can put the whole message into the notification intent as the
 * "PushMessage" extra; the fields keep the server's text as received.
 */
package com.zalnelix.phone.android.analysis.bean;

import java.io.Serializable;

/**
 * 推送消息: one message of the push server, as check_msg and check_and_post_msg return it.
 */
public class PushMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	public String msg_id;
	public String msg_title;
	public String msg_content;
	// Opened by the details screen's button when it is a web address.
	public String msg_url;
	// Handed to the callback activity as the "moudle" extra.
	public String moudle;
}
