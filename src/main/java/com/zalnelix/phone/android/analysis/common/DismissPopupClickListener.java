/*
 * Closes the new-reply popup built by NewReplyHandler when its exit button is pressed, without
 * opening any other screen.
 */
package com.zalnelix.phone.android.analysis.common;

import android.view.View;
import android.widget.PopupWindow;

class DismissPopupClickListener implements View.OnClickListener {
	final PopupWindow popupWindow;
	final NewReplyHandler handler;

	DismissPopupClickListener(NewReplyHandler newReplyHandler, PopupWindow popup) {
		this.handler = newReplyHandler;
		this.popupWindow = popup;
	}

	public void onClick(View view) {
		this.popupWindow.dismiss();
	}
}
