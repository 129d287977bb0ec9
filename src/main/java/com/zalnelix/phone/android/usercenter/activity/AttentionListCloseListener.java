/*
 * Closes the AttentionList screen by finishing that activity when its bound view is clicked.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class AttentionListCloseListener implements View.OnClickListener {
	final AttentionList list;

	AttentionListCloseListener(final AttentionList list) {
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		list.finish();
	}

}
