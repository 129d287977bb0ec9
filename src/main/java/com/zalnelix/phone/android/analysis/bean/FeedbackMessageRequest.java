/*
 * Serializable record of one feedback message: it goes to the server as JSON with the device and
 * user info, and the server's id and time are copied in before it is stored.
 */
package com.zalnelix.phone.android.analysis.bean;

import java.io.Serializable;

/**
 * 反馈消息: one message of a feedback thread, sent to the server as JSON and kept in the
 * feedback_message table. msgType is "newFeedback" (opens a thread), "userReply" or "devReply".
 */
public class FeedbackMessageRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The user's age and gender, sent with a new feedback. */
	public static class UserInfo implements Serializable {
		private static final long serialVersionUID = 1L;

		public String age;
		public String gender;
	}

	// The thread: the msgId of its first message.
	public long feedbackId;
	public long msgId;
	public String msgType;
	public String msgContent;
	// Seconds since the epoch.
	public long timestamp;
	// 1 for a developer reply that the user has not opened yet.
	public int unreaded;
	public String deviceUid;
	public DeviceInfo deviceInfo;
	/**
	 * Created at once, so a new feedback can set age and gender without a null check.
	 */
	public UserInfo userInfo = new UserInfo();
}
