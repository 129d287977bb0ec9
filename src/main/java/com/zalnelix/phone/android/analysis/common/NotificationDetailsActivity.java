/*
 * Detail screen for one push message. onCreate reads the app id, the callback activity package and
 * class names from "pull_client_preferences", and the PushMessage from the intent. It then
 * inflates the layout by name, fills the title and content views, and attaches a
 * NotificationClickListener built with this activity to the view button. Last, it records one view
 * through QueryUtil.addNum; the values read are kept in package-visible fields.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.bean.PushMessage;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

/**
 * This class displays message details (the message content and title).
 * 
 */
public class NotificationDetailsActivity extends Activity {
	private static final String LOGTAG = LogUtil
			.makeLogTag(NotificationDetailsActivity.class);
	String appId;
	String callbackActivityPackageName;
	String callbackActivityClassName;
	String msgId;
	boolean isClicked = false;
	QueryUtil queryutil = null;

	PushMessage msg;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appId = GlobalUtil.getInstance().getAppId();
		queryutil = QueryUtil.getInstance(this);
		// Both callback names default to the empty string when none was stored.
		SharedPreferences sharedPrefs = this.getSharedPreferences(
				"pull_client_preferences", Context.MODE_PRIVATE);
		callbackActivityPackageName = sharedPrefs.getString(
				"CALLBACK_ACTIVITY_PACKAGE_NAME", "");
		callbackActivityClassName = sharedPrefs.getString(
				"CALLBACK_ACTIVITY_CLASS_NAME", "");
		// The intent must carry a PushMessage: initView and the msgId line both dereference msg.
		msg = (PushMessage) getIntent().getSerializableExtra(
				"PushMessage");
		setContentView(GlobalUtil.getInstance().getResid(NotificationDetailsActivity.this,
				"layout", "pull_notification_details"));

		// Runs after setContentView and after msg is read, since it looks up views and reads the
		// message title and content.
		initView();

		msgId = msg.msg_id;

		// Adds one "view_num" for this app and message each time the activity is created,
		// re-creation included.
		queryutil.addNum("view_num", appId, msgId);
	}

	private void initView() {
		TextView titleTextView = (TextView) findViewById(GlobalUtil.getInstance()
				.getResid(
						NotificationDetailsActivity.this,
						"id",
						"detail_title"));

		titleTextView.setText(msg.msg_title);

		TextView messageTextView = (TextView) findViewById(GlobalUtil.getInstance()
				.getResid(
						NotificationDetailsActivity.this,
						"id",
						"detail_info_txt"));
		messageTextView.setText(msg.msg_content);

		Button callbackButton = (Button) findViewById(GlobalUtil.getInstance()
				.getResid(
						NotificationDetailsActivity.this,
						"id",
						"detail_info_view_button"));
		callbackButton
				.setOnClickListener(new NotificationClickListener(this));
	}

}
