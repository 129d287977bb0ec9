/*
 * Runs a keyword news search in the background and appends the results, mirroring NewsListLoadTask
 * except that dataManager.searchNews gets the keyword and the current item count. onPreExecute
 * shows the container for an empty list or calls showLoading. onPostExecute hides the container
 * and updates the footer, toast and list.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class NewsListSearchTask extends AsyncTask {
	
	final NewsListActivity activity;
	
	NewsListSearchTask(NewsListActivity activity){
		this.activity = activity;
	}
	
	/**
	 * Expects one keyword in keyword[0]; the listeners that start this task pass new
	 * String[]{activity.keyword}.
	 */
	protected ArrayList searchNews(String... keyword) {
		ArrayList items = activity.dataManager.searchNews(keyword[0], activity.items.size());
		return items;
	}

	protected void showSearchResults(ArrayList items) {
		activity.showLoadMore();
		activity.container.setVisibility(View.GONE);
		// For example, a second search page that returns nothing hides footerView and toasts that
		// all results are loaded.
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
		return searchNews((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showSearchResults((ArrayList)result);
	}
	
	
}
