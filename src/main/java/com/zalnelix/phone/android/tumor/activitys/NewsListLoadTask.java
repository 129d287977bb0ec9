/*
 * Fetches the next page of news in the background and appends it to the activity's list.
 * onPreExecute shows the container for a first load and otherwise calls showLoading.
 * doInBackground asks dataManager for the items after the ones already shown. onPostExecute calls
 * showLoadMore, hides the container and updates the footer and list.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class NewsListLoadTask extends AsyncTask {

	final NewsListActivity activity;
	
	NewsListLoadTask(NewsListActivity activity){
		this.activity = activity;
	}
	
	protected ArrayList loadNewsPage(String... keyword) {
		ArrayList items = activity.dataManager.getNewsList(activity.items.size());
		return items;
	}
	
	protected void showNewsPage(ArrayList items) {
		activity.showLoadMore();
		activity.container.setVisibility(View.GONE);
		// An empty result shows footerView while the list is still empty. After earlier pages it
		// hides footerView and toasts that all items are loaded; for example, 20 shown and 0
		// returned gives the toast.
		if (items == null || items.size() == 0) {
			if (activity.items.size() == 0) {
				activity.footerView.setVisibility(View.VISIBLE);
			} else {
				activity.footerView.setVisibility(View.GONE);
				Toast.makeText(activity, "全部加载完成", Toast.LENGTH_LONG).show();
			}
		} else {
			activity.footerView.setVisibility(View.GONE);
		}
		if (items == null || items.size() == 0) {
			return;
		}
		activity.items.addAll(items);
		activity.listAdapter.notifyDataSetChanged();
		activity.container.setVisibility(View.GONE);
	}
	
	/**
	 * 在UI线程中运行
	 */
	protected void onPreExecute() {
		super.onPreExecute();
		if (activity.items.size() == 0) {
			activity.container.setVisibility(View.VISIBLE);
		} else {
			activity.showLoading();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadNewsPage((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showNewsPage((ArrayList)result);
	}
	
	
}
