/*
 * Fetches the second TNM tab's list off the UI thread and appends it to the lymph list of
 * Breast_Cancer. A failed load shows the error view instead. doInBackground and onPostExecute only
 * cast their values and pass them to loadList and showList.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

// 后台加载 tabTitles[1] 对应的列表，失败时显示错误布局
class LymphListTask extends AsyncTask {
	/**
	 * Every list, adapter and layout this task touches belongs to this screen.
	 */
	final Breast_Cancer cancerScreen;

	LymphListTask(Breast_Cancer screen) {
		cancerScreen = screen;
	}

	protected ArrayList loadList(String... params) {
		// The URL is sheetBaseUrl followed by the tab title at index 1, so tabTitles needs at
		// least 2 entries. String.valueOf turns a null base into "null".
		return cancerScreen.dataManager.getTnmChildOptions2(new StringBuilder(String.valueOf(cancerScreen.sheetBaseUrl))
				.append(cancerScreen.tabTitles[1]).toString());
	}

	/**
	 * Runs on the UI thread. A null list means the load failed and swaps the loading view for the
	 * error view. A successful list is appended, so running the task twice adds the rows twice.
	 */
	protected void showList(ArrayList list) {
		if (list != null) {
			// lymphItems must be the list behind lymphAdapter for the new rows to appear after the
			// notify.
			cancerScreen.lymphItems.addAll(list);
			cancerScreen.lymphAdapter.notifyDataSetChanged();
		} else {
			cancerScreen.loadingLayout.setVisibility(View.GONE);
			cancerScreen.errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// loadList does not read the params.
		return loadList((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showList((ArrayList) result);
	}
}
