/*
 * Shows the popup under the selector button, centred in the parent: with width 480, popup 200 and
 * button left 40, xOffset=(480-200)/2-40=100.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class PopupShowListener implements View.OnClickListener {
	final MyInfoTabActivity activity;

	private final int parentWidth;

	PopupShowListener(MyInfoTabActivity activity, int parentWidth) {
		this.activity = activity;
		this.parentWidth = parentWidth;
	}

	@Override
	public void onClick(View v) {
		int xOffset = (parentWidth - activity.shareTypePopup.getWidth()) / 2 - activity.btnSelector.getLeft();
		activity.shareTypePopup.showAsDropDown(activity.btnSelector, xOffset, 0);
	}
}
