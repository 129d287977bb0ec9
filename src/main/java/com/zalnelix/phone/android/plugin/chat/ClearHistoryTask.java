/*
 * Deletes every stored message on a background thread while the shared ChatList's progress dialog
 * shows. Once deletion finishes, on the UI thread it dismisses the dialog, empties the in-memory
 * list and refreshes the adapter.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.os.AsyncTask;

class ClearHistoryTask extends AsyncTask<String, Void, String> {
	
	final ChatList chatList;

	ClearHistoryTask(ChatList chatList) {
		this.chatList = chatList;
	}

	protected void onPreExecute() {
		super.onPreExecute();
		this.chatList.progressDialog.show();
	}

	protected String clearInBackground(String... params) {
		chatList.messageStore.clearAll();
		return "";
	}

	protected void onClearFinished(String result) {
		super.onPostExecute(result);
		chatList.progressDialog.dismiss();
		chatList.messageList.clear();
		chatList.chatAdapter.notifyDataSetChanged();
		// Reloading starts only after the list is emptied and the adapter notified, so the reload
		// fills an empty list.
		new LoadMessagesTask(this.chatList).execute(new Void[0]);
	}

	@Override
	protected String doInBackground(String... arg0) {
		return clearInBackground(arg0);
	}

	@Override
	protected void onPostExecute(String result) {
		onClearFinished(result);
	}
}
