/*
 * Fetches a page of doctors matching SearchDoctorResultActivity's keyword over HTTP. It parses the
 * JSON array into one string map per doctor and appends them to the activity's results list behind
 * its adapter. The request offset comes from pageNumber, which advances by 10 per run. A blank
 * response or an unparsable array yields null. On the main thread, null only reveals the error
 * layout when no doctors have been loaded yet.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.HttpClient2;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于加载相关大夫（按科室搜索附加）
 * 
 * 
 */
class LoadDoctorsTask extends AsyncTask<Void, Void, ArrayList> {
	final SearchDoctorResultActivity activity;

	LoadDoctorsTask(SearchDoctorResultActivity searchDoctorResultActivity) {
		activity = searchDoctorResultActivity;
	}

	@Override
	protected ArrayList doInBackground(Void... params) {
		ArrayList<HashMap<String, String>> doctorList = new ArrayList<HashMap<String, String>>();

		// search_url_doctor takes the keyword as {0} and the offset as {1}. String.valueOf stops
		// MessageFormat from inserting locale grouping separators, so an offset of 1000 is sent as
		// 1000 and not 1,000.
		String url = MessageFormat.format(activity
				.getString(R.string.search_url_doctor), activity.keyword,
				String.valueOf(activity.pageNumber));
		// The offset is advanced before the request is made, so the next run asks for the
		// following page even if this one returns nothing. For example, runs use 0, then 10, then
		// 20.
		activity.pageNumber += 10;

		String dataString = HttpClient2.get(url.toString());
		System.out.println("search result" + dataString);
		DebugLog.debug(url);

		if (StringUtils.isValid(dataString, true)) {
			DebugLog.debug(dataString);
			HashMap<String, String> doctorMap = null;
			JSONObject json = null;
			JSONArray jsonArray = null;

			try {
				jsonArray = new JSONArray(dataString);
				if (jsonArray == null)
					return null;
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
			int len = jsonArray.length();
			for (int i = 0; i < len; i++) {
				try {
					json = jsonArray.getJSONObject(i);
				} catch (JSONException e) {
					DebugLog.error(e.toString());
					json = null;
				}
				// 放到哈希表中
				doctorMap = new HashMap<String, String>();
				doctorMap.put("id", json.optString("id"));
				// Address and specialty get a label prefix here, so the stored text is ready for
				// display. optString turns missing keys into empty strings, so a doctor with no
				// address is stored as 地址： alone.
				doctorMap.put("hdf_yydizhi", "地址：" + json.optString("hdf_yydizhi"));
				doctorMap.put("hdf_yyzenmezou", json.optString("hdf_yyzenmezou"));
				doctorMap.put("hdf_shanchang", "擅长：" + json.optString("hdf_shanchang"));
				doctorMap.put("hdf_jianjie", json.optString("hdf_jianjie"));
				doctorMap.put("hdf_name", json.optString("hdf_name"));
				doctorMap.put("hdf_diqu", json.optString("hdf_diqu"));
				doctorMap.put("hdf_zhicheng", json.optString("hdf_zhicheng"));
			
				doctorMap.put("hdf_keshi", json.optString("hdf_keshi"));
				doctorMap.put("hdf_fendiqu", json.optString("hdf_fendiqu"));
				doctorMap.put("hdf_yyname", json.optString("hdf_yyname"));
			
				doctorList.add(doctorMap);
			}
		} else {
			doctorList = null;
		}

		return doctorList;
	}

	@Override
	protected void onPostExecute(ArrayList doctorList) {
		this.showDoctors(doctorList);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		if (activity.results.size() == 0) {
			// 初始化
			activity.loadingLayout.setVisibility(View.VISIBLE);
		} else {
			activity.showLoading();
		}
	}

	protected void showDoctors(ArrayList doctorList) {
		activity.showLoadMore();
		activity.setVisibilityIfNotNull(activity.loadingLayout,
				View.GONE);
		activity.setVisibilityIfNotNull(activity.listView,
				View.VISIBLE);

		// The list was already made visible above, even for an empty page. The error layout is
		// shown only for an empty first load.
		if (doctorList != null && doctorList.size() != 0) {
			activity.results.addAll(doctorList);
			activity.adapter.notifyDataSetChanged();
		} else {
			if (activity.results.size() == 0)
				activity.requestErrorLayout.setVisibility(View.VISIBLE);
		}
	}
}
