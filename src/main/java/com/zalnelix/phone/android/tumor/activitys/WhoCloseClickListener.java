/*
 * Click listener that finishes the WHO screen on any click, ignoring the view.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

/**
 * 关闭按钮单击事件
 */
class WhoCloseClickListener implements View.OnClickListener {
	final WHO who;
	
	WhoCloseClickListener(WHO who) {
		this.who = who;
	}

	@Override
	public void onClick(View v) {
		who.finish();
		
	}

}
