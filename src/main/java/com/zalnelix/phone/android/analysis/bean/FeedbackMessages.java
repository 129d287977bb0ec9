/*
 * Wraps the reply's msgs array so Gson can parse it in one call.
 */
package com.zalnelix.phone.android.analysis.bean;

/**
 * The get_feedback reply: the developer replies not fetched before.
 */
public class FeedbackMessages {
	public FeedbackMessageRequest[] msgs;
}
