/*
 * Closes the History activity by calling finish when its close control is tapped.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class HistoryCloseListener implements View.OnClickListener   {

	public void onClick(View v)   {
		history.finish();
	}
final History history;
	HistoryCloseListener(History mHistory)   {
		this.history = mHistory;
	}
}
