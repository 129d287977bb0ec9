/*
 * Closes the Attention screen by finishing that activity when its bound view is clicked.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class AttentionCloseListener implements View.OnClickListener {
	final Attention attention;

	AttentionCloseListener(final Attention attention) {
		this.attention = attention;
	}

	@Override
	public void onClick(View v) {
		attention.finish();

	}

}
