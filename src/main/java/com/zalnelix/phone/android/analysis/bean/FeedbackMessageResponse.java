/*
 * SubmitFeedbackTask parses it; only result "success" makes it store the message with msg_id and
 * timestamp.
 */
package com.zalnelix.phone.android.analysis.bean;

/**
 * The send_feedback reply: result "success" with the id and time the server gave the message.
 */
public class FeedbackMessageResponse {
	public long msg_id;
	public String result;
	// Seconds since the epoch.
	public long timestamp;
}
