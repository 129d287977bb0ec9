/*
 * Shows a popup announcing a new developer reply. PullFeedbackRunnable sends a message whose obj
 * is a FeedbackMessageRequest; handleMessage inflates the alert layout, puts that message's text
 * into it and wires its two buttons to SeeDetailClickListener and DismissPopupClickListener, both
 * of which dismiss the popup.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.bean.FeedbackMessageRequest;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;

final class NewReplyHandler extends Handler {
	/**
	 * Must be an Activity, because handleMessage casts it to anchor the popup on the window's
	 * decor view.
	 */
	final Context context;

	NewReplyHandler(Context context) {
		this.context = context;
	}

	/**
	 * Runs on the Looper of the thread that created this Handler, and building and showing views
	 * here needs that to be the main thread.
	 */
	public void handleMessage(Message message) {
		View view = ((LayoutInflater)this.context.getSystemService("layout_inflater")).inflate(GlobalUtil.getInstance().getResid(this.context, "layout", "zalnelix_fb_new_reply_alert_dialog"), null);
		PopupWindow popup = new PopupWindow(view, -2, -2);
		((TextView)view.findViewById(GlobalUtil.getInstance().getResid(this.context, "id", "umeng_fb_new_dev_reply_box"))).setText(((FeedbackMessageRequest)message.obj).msgContent);
		Button seeDetailButton = (Button)view.findViewById(GlobalUtil.getInstance().getResid(this.context, "id", "umeng_fb_see_detail_btn"));
		Button exitButton = (Button)view.findViewById(GlobalUtil.getInstance().getResid(this.context, "id", "umeng_fb_exitBtn"));
		seeDetailButton.setOnClickListener(new SeeDetailClickListener(this, popup));
		exitButton.setOnClickListener(new DismissPopupClickListener(this, popup));
		popup.update();
		popup.showAtLocation(((Activity)this.context).getWindow().getDecorView(), 16, 0, 0);
	}
}
