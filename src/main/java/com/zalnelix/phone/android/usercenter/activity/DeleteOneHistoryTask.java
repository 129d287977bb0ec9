/*
 * Deletes one chat history entry off the UI thread, showing history.dialog before the work and
 * dismissing it after. The entry id must be the first execute argument, because deleteOneHistory
 * reads params[0]; execute with no arguments would throw.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;

import com.zalnelix.phone.android.usercenter.bean.ChatHistorys;

class DeleteOneHistoryTask extends AsyncTask<String, Void, ChatHistorys[]> {
	final ChatHistory history;

	DeleteOneHistoryTask(ChatHistory history) {
		this.history = history;
	}

	@Override
	protected ChatHistorys[] doInBackground(String... params) {
		return deleteOneHistory(params);
	}

	protected ChatHistorys[] deleteOneHistory(String... params) {
		return history.queryutil.delOneHistory(params[0]);
	}

	@Override
	protected void onPostExecute(ChatHistorys[] result) {
		onDeleteOneFinished(result);
	}
	
	protected void onDeleteOneFinished(ChatHistorys[] result){
		super.onPostExecute(result);	
		history.dialog.dismiss();
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		history.dialog.show();
	}
}
