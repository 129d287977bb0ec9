/*
 * Opens a chat with the person in a tapped row of the Attention list. The row map's "to_uid"
 * becomes the chat's "from_uid", and the screen's own uid becomes "to_uid". The app name is copied
 * into AppGlobals before the chat starts.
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

class AttentionItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final Attention attention;
	AttentionItemClickListener(final Attention attention){
		this.attention = attention;
	}

	@SuppressWarnings("unchecked")
	public void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		HashMap<String, String> map = (HashMap<String, String>) parent
				.getItemAtPosition(position);
		try {
			Intent intent = new Intent(attention, ChatList.class);
			AppGlobals.appName = UserCenterContext.app;
			intent.putExtra("from_uid", map.get("to_uid").toString());
			intent.putExtra("to_uid", attention.uid);
			attention.startActivity(intent);

		} catch (Exception e) {
			// A row without "to_uid" throws on toString; the exception is only logged under the
			// screen's TAG, so no chat opens.
			Log.e(attention.TAG, e.getMessage(), e);
		}

	}
}
