/*
 * Static entry points: enableNewReplyNotification starts a new thread running PullFeedbackRunnable
 * with a NewReplyHandler built from the given context, and openFeedbackSDK starts the SendFeedback
 * activity from that context.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Context;
import android.content.Intent;

import com.zalnelix.phone.android.analysis.utils.LogUtil;

public class FeedbackService {
	static final String LOGTAG = LogUtil.makeLogTag(FeedbackService.class);
	public static void enableNewReplyNotification(
			Context context) {
		NewReplyHandler pullHandler = new NewReplyHandler(
				context);
		(new Thread(new PullFeedbackRunnable(context, pullHandler)))
				.start();
	}

	/** 开启反馈界面。 */
	public static void openFeedbackSDK(Context context) {
		Intent intent = new Intent();
		intent.setClass(context,SendFeedback.class);
        context.startActivity(intent);

     }

}
