/*
 * Handles a tap on a chat history row by opening ChatList for that conversation. The row map gives
 * the other party's id, and the owning ChatHistory gives the current user's id and serves as the
 * launch context. UserCenterContext.app is copied into AppGlobals.appName before the launch.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.plugin.chat.AppGlobals;
import com.zalnelix.phone.android.plugin.chat.ChatList;
import com.zalnelix.phone.android.usercenter.cache.UserCenterContext;

import java.util.HashMap;

class ChatHistoryItemClickListener implements AdapterView.OnItemClickListener {
	
	@Override
	@SuppressWarnings("unchecked")
	public void onItemClick(AdapterView parent, View arg1, int position, long id) {
		// Each adapter item is a raw HashMap row, which is why unchecked warnings are suppressed.
		HashMap map = (HashMap)parent.getItemAtPosition(position);
        try{
            Intent intent = new Intent(history, ChatList.class);
            AppGlobals.appName = UserCenterContext.app;
            // The ids are swapped relative to the row: the row's to_uid is sent as from_uid, and
            // the history's own uid is sent as to_uid.
            intent.putExtra("from_uid",map.get("to_uid").toString());
            intent.putExtra("to_uid",history.uid);
            history.startActivity(intent);
        }catch (Exception e) {
            Log.e(history.TAG, e.getMessage(), e);
        }
	}

	ChatHistoryItemClickListener(ChatHistory history) {
		this.history = history;
	}
	
	final ChatHistory history;
}
