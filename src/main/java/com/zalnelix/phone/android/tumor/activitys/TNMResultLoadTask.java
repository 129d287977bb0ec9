/*
 * Fetches TNM stage data from result.url in the background and shows the first row's stage text in
 * contentText.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class TNMResultLoadTask extends AsyncTask {

	final TNM_Result result;
	
	TNMResultLoadTask(TNM_Result result){
		this.result = result;
	}
	
	protected ArrayList loadStage(String... params) {
		ArrayList items = result.userManager.getTnmStages(result.url);
		return items;
	}

	/**
	 * 显示分期结果 
	 * */
	protected void showStage(ArrayList items) {
		// topLayout is hidden in every case. A null result shows emptyLayout. An empty list, or a
		// first row without index_22_stage, shows the no-data text. Only row 0 is ever read.
		result.topLayout.setVisibility(View.GONE);
		if (items == null) {
			result.emptyLayout.setVisibility(View.VISIBLE);
			return;
		}
		if (items == null || items.size() == 0
				|| ((HashMap<String, String>) items.get(0)).get("index_22_stage") == null) {
			result.contentText.setText("暂无数据");
			return;
		}
		result.contentText.setText(((HashMap<String, String>) items.get(0)).get("index_22_stage"));
	}
	
	

	@Override
	protected Object doInBackground(Object... params) {
		return loadStage((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showStage((ArrayList)result);
	}
}
