/*
 * Starts a new thread running a ClickRunnable on each click, so that work stays off the UI thread.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class ThreadLaunchClickListener implements View.OnClickListener {

	final VoiceRecordTouchListener owner;

	ThreadLaunchClickListener(VoiceRecordTouchListener owner) {
		super();
		this.owner = owner;
	}

	public void onClick(View v) {
		new Thread(new ClickRunnable(this)).start();
	}
}
