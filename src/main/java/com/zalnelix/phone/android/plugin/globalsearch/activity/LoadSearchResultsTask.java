/*
 * Loads one page of diet-related search results for YangShengSearchResult and appends it to the
 * shared resultList. The searchData type key picks which helper query runs, and the current list
 * size is passed as the offset. An empty or null page clears hasMore. The no-data layout appears
 * only when nothing has ever loaded.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 加载食谱搜索结果
 * 
 * 
 */
class LoadSearchResultsTask extends AsyncTask<Void, Void, ArrayList> {
	final YangShengSearchResult result;

	LoadSearchResultsTask(YangShengSearchResult yangShengSearchResult) {
		result = yangShengSearchResult;
	}

	@Override
	protected ArrayList doInBackground(Void... params) {
		ArrayList<HashMap<String, String>> resultList = null;

		// type=search uses mode search when type1 is diet and diet_search otherwise. type=type
		// uses mode diet, and type=food calls searchDiet2 with first_name and second_name. Any
		// other type leaves resultList null, which is handled as an empty page. type must be
		// non-null, and so must type1 for searches.
		if (((String) result.searchData.get("type")).equals("search")) {// 查询食谱
			if (((String) result.searchData.get("type1")).equals("diet")) {
				resultList = result.helper.searchDiet((String) result.searchData.get("name"), "search", result.resultList.size());
			} else {
				resultList = result.helper.searchDiet((String) result.searchData.get("name"), "diet_search", result.resultList.size());
			}
		} else if (((String) result.searchData.get("type"))
				.equals("type")) {// 查询食谱列表
			resultList = result.helper.searchDiet((String) result.searchData.get("name"), "diet", result.resultList.size());
		} else if (((String) result.searchData.get("type"))
				.equals("food")) {// 查询食物列表
			resultList = result.helper.searchDiet2(
					(String) result.searchData.get("first_name"), (String) result.searchData
							.get("second_name"), result.resultList.size());
		}

		return resultList;
	}

	@Override
	protected void onPostExecute(ArrayList resultList) {
		this.showSearchResults(resultList);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		if (result.resultList.size() == 0) {
			// 显示搜索加载动画
			result.loadingLayout.setVisibility(View.VISIBLE);
		} else {
			result.showLoading();
		}
	}

	protected void showSearchResults(ArrayList resultList) {
		result.showLoadMore();
		result.setVisibilityIfNotNull(result.loadingLayout, View.GONE);

		if (resultList == null || resultList.size() == 0) {
			result.hasMore = false;
			if (result.resultList.size() == 0) {
				// 显示没有数据的状态
				result.errorLayout.setVisibility(View.VISIBLE);
			}
		} else {
			result.errorLayout.setVisibility(View.GONE);
			result.setVisibilityIfNotNull(result.listView, View.VISIBLE);
			result.resultList.addAll(resultList);
			result.adapter.notifyDataSetChanged();

			if (resultList == null || resultList.size() == 0) {
				result.hasMore = false;
			} else {
				result.hasMore = true;
			}
		}
	}
}
