/*
 * Deletes the user's whole chat history off the UI thread. onPreExecute shows ydDialog_message,
 * doInBackground calls delAllHistory with history.uid, and onPostExecute dismisses the dialog. The
 * returned array is passed along but not otherwise used here.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;

import com.zalnelix.phone.android.usercenter.bean.ChatHistorys;

class DeleteAllHistoryTask extends AsyncTask<String, Void, ChatHistorys[]> {
	final ChatHistory history;

	DeleteAllHistoryTask(ChatHistory history) {
		this.history = history;
	}

	@Override
	protected ChatHistorys[] doInBackground(String... params) {
		return deleteAllHistory(params);
	}

	protected ChatHistorys[] deleteAllHistory(String... params) {
		return history.queryutil.delAllHistory(history.uid);
	}

	@Override
	protected void onPostExecute(ChatHistorys[] result) {
		onDeleteAllFinished(result);
	}
	
	protected void onDeleteAllFinished(ChatHistorys[] result){
		super.onPostExecute(result);	
		history.ydDialog_message.dismiss();
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		history.ydDialog_message.show();
	}
}
