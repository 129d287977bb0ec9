/*
 * Loads one page of chat history in the background and appends it to ChatHistory.contents. The
 * offset is the current size of contents and the page length is history.rows, so each run asks for
 * the next page. The loading flag is set before the work and cleared after it, and
 * ChatHistoryScrollListener checks it to avoid overlapping loads; isPull picks between the
 * full-screen spinner and the list footer spinner.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.bean.ChatHistorys;

import java.util.HashMap;

class LoadChatHistoryTask extends AsyncTask<String, Void, ChatHistorys[]> {
	final ChatHistory history;

	LoadChatHistoryTask(ChatHistory history) {
		this.history = history;
	}

	@Override
	protected ChatHistorys[] doInBackground(String... params) {
		return loadHistory(params);
	}

	protected ChatHistorys[] loadHistory(String... params) {
		return history.queryutil.getChatHistory(history.contents.size(), history.rows,
				history.uid);
	}

	@Override
	protected void onPostExecute(ChatHistorys[] result) {
		onLoadFinished(result);
	}

	protected void onLoadFinished(ChatHistorys[] result) {
		super.onPostExecute(result);
		history.loading_RelativeLayout.setVisibility(View.GONE);
		history.loadingview.findViewById(
				history.globautil.getResid(history.context, "id",
						"loading_linearLayout")).setVisibility(View.GONE);
		if (result != null) {
			for (int i = 0; i < result.length; i++) {
				// Each result becomes a map with keys img, name, to_uid and id;
				// ChatHistoryLongClickListener later reads id from it.
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("img", result[i].avatar);
				map.put("name", result[i].username);
				map.put("to_uid", result[i].to_uid);
				map.put("id", result[i].id);
				history.contents.add(map);
			}
			history.no_TextView.setVisibility(View.GONE);
			history.adapter.notifyDataSetChanged();
		} else {
			// A null result means nothing more came back. The empty notice shows only if nothing
			// was loaded before, and the no-more-results toast shows either way.
			if (history.contents.size() == 0) {
				history.no_TextView.setVisibility(View.VISIBLE);
			}
			Toast.makeText(history, "没有更多结果", Toast.LENGTH_SHORT).show();
		}

		history.loading = false;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		history.loading = true;
		history.no_TextView.setVisibility(View.GONE);
		if (!history.isPull) {
			history.loadingview.findViewById(
					history.globautil.getResid(history.context, "id",
							"loading_linearLayout")).setVisibility(View.GONE);
			history.loading_RelativeLayout.setVisibility(View.VISIBLE);
		} else {
			history.loading_RelativeLayout.setVisibility(View.GONE);
			history.loadingview.findViewById(
					history.globautil.getResid(history.context, "id",
							"loading_linearLayout")).setVisibility(View.VISIBLE);
		}
	}
}
