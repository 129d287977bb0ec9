/*
 * Closes the History_Second activity by calling finish when its close control is tapped.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class HistorySecondCloseListener implements View.OnClickListener   {

	public void onClick(View v)   {
		historySecond.finish();
	}
final History_Second historySecond;
	HistorySecondCloseListener(History_Second mHistorySecond)   {
		this.historySecond = mHistorySecond;
	}
}
