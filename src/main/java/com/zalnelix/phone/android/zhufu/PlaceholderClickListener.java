/*
 * Supplies a click listener whose onClick does nothing, holding the PmConversationAdapter it was
 * built with.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 单击空实现
 */
class PlaceholderClickListener implements OnClickListener {
	final PmConversationAdapter adapter;

	PlaceholderClickListener(PmConversationAdapter pmadapter) {
		this.adapter = pmadapter;
	}

	@Override
	public void onClick(View v) {
	}
}
