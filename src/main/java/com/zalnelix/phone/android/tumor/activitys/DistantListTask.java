/*
 * Fetches the third TNM tab's list off the UI thread and appends it to the activity's distant
 * list. On failure it swaps the loading view for the error view. All state is read from and
 * written to the Breast_Cancer screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

// 后台加载 tabTitles[2] 对应的列表，失败时显示错误布局
class DistantListTask extends AsyncTask {
	final Breast_Cancer cancerScreen;

	DistantListTask(Breast_Cancer screen) {
		cancerScreen = screen;
	}

	protected ArrayList loadList(String... params) {
		// The URL is sheetBaseUrl followed by the tab title at index 2, so tabTitles needs at
		// least 3 entries.
		return cancerScreen.dataManager.getTnmChildOptions3(new StringBuilder(String.valueOf(cancerScreen.sheetBaseUrl))
				.append(cancerScreen.tabTitles[2]).toString());
	}

	/**
	 * A null list shows the error view. A non-null list is appended, so repeated runs duplicate
	 * rows.
	 */
	protected void showList(ArrayList list) {
		// The loading layout is left as it is on success.
		if (list != null) {
			cancerScreen.distantItems.addAll(list);
			cancerScreen.distantAdapter.notifyDataSetChanged();
		} else {
			cancerScreen.loadingLayout.setVisibility(View.GONE);
			cancerScreen.errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// The params are passed on, but loadList builds its URL only from activity fields.
		return loadList((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		// Runs on the UI thread, so showList may touch views and the adapter.
		showList((ArrayList) result);
	}
}
