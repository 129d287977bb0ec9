/*
 * Sends the typed message when the send button is tapped. Text that is empty after trimming only
 * moves focus back to the input; otherwise a PmSendTask is started.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.util.StringUtils;

/**
 * 发送按钮单击事件监听
 */
class PmSendClickListener implements OnClickListener {
	final PmConversation conversation;

	PmSendClickListener(PmConversation pmConversation) {
		this.conversation = pmConversation;
	}

	@Override
	public void onClick(View v) {
		if (!StringUtils.isNotEmpty(this.conversation.etPmContent.getText().toString()
				.trim())) {
			this.conversation.etPmContent.requestFocus();
		} else {
			new PmSendTask(this.conversation).execute();
		}
	}
}
