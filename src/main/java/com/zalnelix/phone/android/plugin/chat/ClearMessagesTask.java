/*
 * Deletes the stored messages for one id on a background thread while the shared progress dialog
 * is shown, then dismisses the dialog, empties messageList and reloads from offset 0 with
 * LoadMessagesTask.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.os.AsyncTask;

class ClearMessagesTask extends AsyncTask {

	final ChatList chatList;
	ClearMessagesTask(ChatList cl) {
		chatList = cl;
	}

	protected String clearMessages(String ... params) {
		// Only params[0] is used, so execute must be given one String.
		chatList.messageStore.removeById(params[0]);
		return "";
	}

	protected void onClearFinished(String result) {
		super.onPostExecute(result);

		chatList.progressDialog.dismiss();

		chatList.messageList.clear();
		chatList.chatAdapter.notifyDataSetChanged();
		new LoadMessagesTask(chatList).execute(new Void[0]);
	}

	@Override
	protected Object doInBackground(Object ... param) {
		return clearMessages((String[]) param);
	}

	@Override
	protected void onPostExecute(Object o) {
		onClearFinished((String)o);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
        chatList.progressDialog.show();
	}
}
