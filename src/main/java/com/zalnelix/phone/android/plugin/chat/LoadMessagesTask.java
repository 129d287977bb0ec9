/*
 * Loads one page of read messages for the two chat ids off the UI thread and inserts it at the top
 * of messageList. Back on the UI thread it updates the footer, the empty-list text and,
 * optionally, the date bar, then notifies the adapter, scrolls, and restarts the one-second
 * refresh schedule. Each run reads and writes ChatList fields directly.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.os.AsyncTask;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class LoadMessagesTask extends AsyncTask {

	final ChatList chatList;
	
	private boolean refreshDate = false;
	private boolean autoRefresh = true;
	
	/**
	 * The one-argument form gives refreshDate false and autoRefresh true; the two-argument form
	 * sets autoRefresh false.
	 */
	LoadMessagesTask(ChatList cl) {
		this(cl, false, true);
	}
	
	LoadMessagesTask(ChatList cl, boolean refresh) {
		this(cl, refresh, false);
	}
	
	LoadMessagesTask(ChatList cl, boolean refresh, boolean autoRefresh) {
		chatList = cl;
		refreshDate = refresh;
		this.autoRefresh = autoRefresh;
	}
	
	/**
	 * The current list size is the offset, so each run fetches the page before the rows already
	 * shown, pageSize rows at a time (10 by default).
	 */
	protected ArrayList loadMessages(Void ... params) {
		ArrayList messages = chatList.messageStore.getReadMessages(chatList.messageList.size(),
				chatList.pageSize, chatList.fromUid, chatList.toUid);
		return messages;
	}
	
	protected void showMessages(ArrayList messages) {

		if (refreshDate) {
			chatList.dateBar.reset();
			String millisDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
			chatList.dateBar.setDate(millisDate);
		}

		if (messages != null && messages.size() > 0) {
			
			chatList.noMessagesView.setVisibility(View.GONE);
			
			// The page is older than the rows already shown, so it goes in above them.
			for (int i = 0; i < messages.size(); i ++) {
				HashMap messageMap = new HashMap();
				messageMap.put("class", messages.get(i));
				chatList.messageList.add(i, messageMap);
			}
			
		} else {
			// An empty or null page hides the footer, and the empty-list text shows only when
			// nothing is listed at all.
			chatList.loadingView.setVisibility(View.GONE);
			
			if (chatList.messageList.size() == 0) {
				chatList.noMessagesView.setVisibility(View.VISIBLE);
			}
		}

		chatList.loading = false;
		chatList.chatAdapter.notifyDataSetChanged();
		chatList.chatListView.setSelection(chatList.lastIndex - 1);
		
		// Any previous schedule and thread are cleared first so that only one refresh run is
		// pending; the new handler runs on the main looper, not on the new thread.
		if (chatList.refreshHandler != null) {
			chatList.refreshHandler.removeCallbacks(chatList.refreshRunnable);
		}
		if (chatList.handlerThread != null) {
			chatList.handlerThread.quit();
		}
		chatList.handlerThread = new HandlerThread("ChatList");
        chatList.handlerThread.start();
        chatList.refreshHandler = new RefreshHandler(this, Looper.getMainLooper());
        chatList.refreshHandler.postDelayed(chatList.refreshRunnable, 1000);
	}
	
	@Override
	protected Object doInBackground(Object ... param) {
		return loadMessages((Void[]) param);
	}
	
	@Override
	protected void onPostExecute(Object o) {
		showMessages((ArrayList)o);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		chatList.loading = true;
		// On refresh runs the footer is left as it is.
		if (refreshDate == false) {
			chatList.loadingView.setVisibility(View.VISIBLE);
		}
	}
}
