/*
 * Handles the popup's see-detail button: it starts FeedbackConversations from the handler's
 * context, then dismisses the popup.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

class SeeDetailClickListener implements View.OnClickListener {
	final PopupWindow popupWindow;
	final NewReplyHandler handler;

	SeeDetailClickListener(NewReplyHandler newReplyHandler, PopupWindow popup) {
		this.handler = newReplyHandler;
		this.popupWindow = popup;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.handler.context, FeedbackConversations.class);
		this.handler.context.startActivity(intent);
		this.popupWindow.dismiss();
	}
}
