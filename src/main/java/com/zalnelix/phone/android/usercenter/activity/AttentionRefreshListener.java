/*
 * Reloads the Attention list from scratch. Rows are cleared and redrawn before the task runs, so
 * its offset is 0 and the full-area spinner is used.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class AttentionRefreshListener implements View.OnClickListener {
	final Attention attention;

	AttentionRefreshListener(final Attention attention) {
		this.attention = attention;
	}

	@Override
	public void onClick(View v) {
		attention.isPull = false;
		attention.contents.clear();
		attention.adapter.notifyDataSetChanged();
		new AttentionLoadTask(attention).execute();

	}

}
