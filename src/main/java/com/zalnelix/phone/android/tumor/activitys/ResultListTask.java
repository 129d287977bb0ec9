/*
 * Fetches the fourth TNM tab's list off the UI thread and appends it to the result list of
 * Breast_Cancer. A failed load shows the error view instead.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

// 后台加载 tabTitles[3] 对应的列表，失败时显示错误布局
class ResultListTask extends AsyncTask {
	/**
	 * Source of the URL parts and owner of every list and layout this task updates.
	 */
	final Breast_Cancer cancerScreen;

	ResultListTask(Breast_Cancer screen) {
		cancerScreen = screen;
	}

	protected ArrayList loadList(String... params) {
		// The URL is sheetBaseUrl followed by the tab title at index 3, so tabTitles needs at
		// least 4 entries.
		return cancerScreen.dataManager.getTnmChildOptions4(new StringBuilder(String.valueOf(cancerScreen.sheetBaseUrl))
				.append(cancerScreen.tabTitles[3]).toString());
	}

	/**
	 * A null list shows the error view. A non-null list is appended, so repeated runs duplicate
	 * rows.
	 */
	protected void showList(ArrayList list) {
		if (list != null) {
			cancerScreen.resultItems.addAll(list);
			cancerScreen.resultAdapter.notifyDataSetChanged();
		} else {
			cancerScreen.loadingLayout.setVisibility(View.GONE);
			cancerScreen.errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The params are passed on, but loadList does not read them.
		return loadList((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread, so showList can safely change views.
		showList((ArrayList) result);
	}
}
