/*
 * Opens History_Second for a tapped history row, passing the score stored in the activity's
 * preferences under a key derived from the row position.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class HistoryItemClickListener implements AdapterView.OnItemClickListener   {

	public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3)   {
		HashMap getHistoryID = (HashMap)adapterView.getItemAtPosition(position);
		// Position 0 gives the key "999" and position 2 gives "997".
		int historyId = 1000 - position - 1;  //列表从上到下对应的记录编号从大到小
		String ID = Integer.toString(historyId);
		Log.i("12345", ID);
		// When nothing is stored under that key, -1 is passed on as the score.
		int score = history.prefs.getInt(ID, -1);
		Intent intent = new Intent(history, History_Second.class);
		intent.putExtra("score", score);
		history.startActivity(intent);
	}
final History history;

	HistoryItemClickListener(History mHistory)   {
		this.history = mHistory;
	}
}
