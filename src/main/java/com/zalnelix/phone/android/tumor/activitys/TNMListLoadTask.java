/*
 * Loads TNM rows in the background through userManager.getTnmBeans, called with list.loadingText,
 * and shows them once loaded. onPostExecute hides topLayout first; a null result shows emptyLayout
 * instead of adding rows.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

class TNMListLoadTask extends AsyncTask {

	final TNM_List list;
	
	TNMListLoadTask(TNM_List list){
		this.list = list;
	}
	
	/**
	 * 后台获取TNM列表数据
	 */
	protected ArrayList loadTnmList(String... params) {
		ArrayList items = list.userManager.getTnmBeans(list.loadingText);
		return items;
	}

	/**
	 * 显示获取到的数据
	 */
	protected void showTnmList(ArrayList items) {
		list.topLayout.setVisibility(View.GONE);
		if (items == null) {
			list.emptyLayout.setVisibility(View.VISIBLE);
			return;
		}
		// A non-null empty list adds nothing and does not show emptyLayout. New rows are appended
		// after any the list already holds.
		list.items.addAll(items);
		Log.e("!!!!!!!!!", list.items+"~");
		list.adapter.notifyDataSetChanged();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadTnmList((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showTnmList((ArrayList)result);
	}
}
