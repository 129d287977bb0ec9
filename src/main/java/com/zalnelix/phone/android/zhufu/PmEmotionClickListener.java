/*
 * Opens the Emotions activity from a conversation's emotion button, starting it for a result under
 * request code 1002.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 表情按钮单击事件监听
 */
class PmEmotionClickListener implements OnClickListener {
	final PmConversation conversation;

	PmEmotionClickListener(PmConversation pmConversation) {
		this.conversation = pmConversation;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.conversation, Emotions.class);
		this.conversation.startActivityForResult(intent, 1002);
	}
}
