/*
 * Loads a person's attention list in one background call and appends it to the AttentionList
 * screen. The loading layout is shown before the request and hidden after it. Each returned entry
 * becomes a row map keyed "img", "name", "to_uid" and "id", and the adapter is then told to
 * redraw.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.R;
import com.zalnelix.phone.android.usercenter.bean.ChatHistorys;
import com.zalnelix.phone.android.usercenter.cache.UserCenterContext;

import java.util.HashMap;

class AttentionListLoadTask extends AsyncTask<String, Void, ChatHistorys[]> {
	final AttentionList list;

	AttentionListLoadTask(final AttentionList list) {
		this.list = list;
	}

	protected void showHistory(ChatHistorys[] chatHistory) {
		super.onPostExecute(chatHistory);
		list.loadingview.findViewById(R.id.loading_linearLayout).setVisibility(
				View.GONE);
		// A null reply adds nothing. The empty-list text appears only when no rows exist yet, and
		// the "no more results" toast shows either way.
		if (chatHistory != null) {
			for (int i = 0; i < chatHistory.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("img", chatHistory[i].avatar);
				map.put("name", chatHistory[i].username);
				map.put("to_uid", chatHistory[i].to_uid);
				map.put("id", chatHistory[i].id);
				list.contents.add(map);
			}
			list.no_TextView.setVisibility(View.GONE);
			list.adapter.notifyDataSetChanged();
		} else {
			if (list.contents.size() == 0)
				list.no_TextView.setVisibility(View.VISIBLE);
			Toast.makeText(list, "没有更多结果", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The parameters are not used; the query is keyed only by the list's fromuid and the app name.
	 */
	protected ChatHistorys[] fetchHistory(String... params) {
		ChatHistorys[] history = list.request.getattentionlist(list.fromuid,
				UserCenterContext.app);
		return history;
	}

	@Override
	protected ChatHistorys[] doInBackground(String... params) {
		return fetchHistory(params);
	}

	@Override
	protected void onPostExecute(ChatHistorys[] result) {
		showHistory(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		list.loadingview.findViewById(R.id.loading_linearLayout)
				.setVisibility(View.VISIBLE);
	}

}
