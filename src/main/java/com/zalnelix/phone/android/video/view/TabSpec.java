/*
 * Pairs an id with an intent. The tag is the id handed to LocalActivityManager.startActivity, so
 * two specs sharing a tag share one child activity.
 */
package com.zalnelix.phone.android.video.view;

import android.content.Intent;

/**
 * One tab of a TabPageActivity: the id its child activity runs under and the intent that starts it.
 */
public class TabSpec {

	final String tag;
	final Intent intent;

	public TabSpec(String tag, Intent intent) {
		this.tag = tag;
		this.intent = intent;
	}
}
