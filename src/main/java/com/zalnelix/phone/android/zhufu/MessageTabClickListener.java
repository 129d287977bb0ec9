/*
 * Maps the three message buttons to tabs 0, 1 and 2 of the MessageActivity tab host and highlights
 * the pressed button through selectBtn.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.widget.TabHost;

/**
 * 消息菜单事件处理类
 */
class MessageTabClickListener implements View.OnClickListener {
	final MessageActivity activity;
	
	MessageTabClickListener(final MessageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		TabHost tabHost = activity.getTabHost();

		// Views are matched by identity; a view that is none of the three buttons changes nothing.
		if (activity.btnAtme == v) {
			tabHost.setCurrentTab(0);
			activity.selectBtn(0);
		} else if (activity.btnComments == v) {
			tabHost.setCurrentTab(1);
			activity.selectBtn(1);
		} else if (activity.btnMessages == v) {
			tabHost.setCurrentTab(2);
			activity.selectBtn(2);
		}
	}
}
