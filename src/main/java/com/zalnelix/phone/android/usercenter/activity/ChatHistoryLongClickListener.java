/*
 * Long-pressing a chat history row reads that row's map from the adapter and asks the owning
 * ChatHistory to delete the dialog with the map's "id" value; returning true consumes the press so
 * no click follows.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ChatHistoryLongClickListener implements AdapterView.OnItemLongClickListener {
	final ChatHistory history;

	ChatHistoryLongClickListener(ChatHistory history) {
		this.history = history;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		HashMap<String, Object> map = (HashMap<String, Object>) arg0.getItemAtPosition(arg2);
		history.delOneDialog(map.get("id").toString());
		return true;
	}
}
