/*
 * Loads one page of the Attention list in the background and appends it to the screen. The loading
 * flag is set before the request and cleared after the rows are shown, so the scroll listener
 * cannot start a second page in the meantime. isPull chooses the spinner: a fresh load shows the
 * full-area loading layout, and a pull shows the footer one.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.bean.ChatHistorys;

import java.util.HashMap;

class AttentionLoadTask extends AsyncTask<String, Void, ChatHistorys[]> {
	final Attention attention;

	AttentionLoadTask(final Attention attention) {
		this.attention = attention;
	}

	protected void showHistory(ChatHistorys[] chatHistory) {
		super.onPostExecute(chatHistory);
		attention.loading_RelativeLayout.setVisibility(View.GONE);
		View loadingview = attention.loadingview.findViewById(attention.globautil.getResid(
				attention.context, "id", "loading_linearLayout"));
		loadingview.setVisibility(View.GONE);
		if (chatHistory != null) {
			for (int i = 0; i < chatHistory.length; i++) {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("img", chatHistory[i].avatar);
				map.put("name", chatHistory[i].username);
				map.put("to_uid", chatHistory[i].to_uid);
				attention.contents.add(map);
			}
			attention.no_TextView.setVisibility(View.GONE);
			attention.adapter.notifyDataSetChanged();
		} else {
				if(attention.contents.size()==0)
					attention.no_TextView.setVisibility(View.VISIBLE);
			Toast.makeText(attention, "没有更多结果", Toast.LENGTH_SHORT).show();
		}
		// Cleared last, after both the success and the null path, so the next scroll to the bottom
		// can load again.
		attention.loading = false;
	}

	protected ChatHistorys[] fetchHistory(String... params) {
		// The offset is the count of rows already held; for example, after 20 rows the next
		// request starts at 20. A refresh clears the rows first, so it starts at 0.
		int start = attention.contents.size();
		ChatHistorys[] history = attention.queryutil.getAttentionList(start,
				attention.uid);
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
		attention.loading = true;
		attention.no_TextView.setVisibility(View.GONE);
		if (!attention.isPull) {
			View loadingview = attention.loadingview.findViewById(attention.globautil.getResid(attention.context, "id", "loading_linearLayout"));
			loadingview.setVisibility(View.GONE);
			attention.loading_RelativeLayout.setVisibility(View.VISIBLE);
		} else {
			attention.loading_RelativeLayout.setVisibility(View.GONE);
			View loadingview = attention.loadingview.findViewById(attention.globautil.getResid(attention.context, "id", "loading_linearLayout"));
			loadingview.setVisibility(View.VISIBLE);
		}

	}

}
