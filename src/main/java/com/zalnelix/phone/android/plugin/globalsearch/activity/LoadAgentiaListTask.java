/*
 * Loads one page of herbal-formula search results for AgentiaSearchResult and appends it to the
 * shared resultList behind the adapter. The name and type params are sent with the current list
 * size as the offset, so each run continues where the last one stopped. An empty or null page
 * clears hasMore, which stops AgentiaScrollListener from asking for more.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 加载中药方剂搜索结果
 * 
 * 
 */
class LoadAgentiaListTask extends AsyncTask<Void, Void, ArrayList> {
	final AgentiaSearchResult result;
	
	LoadAgentiaListTask(AgentiaSearchResult agentiaSearchResult) {
		result = agentiaSearchResult;
	}

	@Override
	protected ArrayList doInBackground(Void... params) {
		// Example: with 20 rows already loaded, the offset passed is 20.
		ArrayList<HashMap<String, String>> resultList = result.dataManager.searchDrugs((String) result.searchParams.get("name"), (String) result.searchParams.get("type"), result.resultList.size());
		
		return resultList;
	}

	@Override
	protected void onPostExecute(ArrayList resultList) {
		this.showAgentiaList(resultList);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// An empty list means this is the first page, which shows the full-screen loading layout
		// rather than the footer indicator.
		if (result.resultList.size() == 0) {
			// 显示搜索加载动画
			result.loadingLayout.setVisibility(View.VISIBLE);
		} else {
			result.showLoading();
		}
	}
	
	protected void showAgentiaList(ArrayList resultList) {
		result.showLoadMore();
		result.setVisibilityIfNotNull(result.loadingLayout, View.GONE);
		
		if (resultList == null || resultList.size() == 0) {
			result.hasMore = false;
			// The no-data layout appears only if nothing was ever loaded. An empty later page just
			// ends paging.
			if (result.resultList.size() == 0) {
				// 显示没有数据的状态
				result.errorLayout.setVisibility(View.VISIBLE);
			}
		} else {
			result.errorLayout.setVisibility(View.GONE);
			result.resultList.addAll(resultList);
			result.adapter.notifyDataSetChanged();
			result.setVisibilityIfNotNull(result.listView, View.VISIBLE);
			
			if (resultList == null || resultList.size() == 0) {
				result.hasMore = false;
			} else {
				result.hasMore = true;
			}
		}
	}
}
