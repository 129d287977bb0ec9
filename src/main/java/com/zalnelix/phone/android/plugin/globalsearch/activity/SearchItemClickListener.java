/*
 * Handles taps in SearchResult's medicine list. The null load-more row starts MedicineSearchTask
 * unless the progress bar is visible. A data row records an analytics event and opens
 * CouponDetail. The event name depends on pullFlag, so taps are reported separately when the list
 * was reached from symptom self-check, first-aid knowledge or plain drug search.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchResult result;
	private final ProgressBar progressBar;
	
	SearchItemClickListener(SearchResult result,
			final ProgressBar progressBar) {
		this.result = result;
		this.progressBar = progressBar;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		@SuppressWarnings("unchecked")
		HashMap<String, Object> couponItem = (HashMap<String, Object>) parent
				.getItemAtPosition(position);
		// null 代表是“查看更多”的item
		if (couponItem == null) {
			if (progressBar.getVisibility() != View.VISIBLE)
				// 加载更多
				new MedicineSearchTask(result).execute(new Void[0]);
			return;
		} else {
			// Every branch calls toString on the name value, so each row map must hold a name.
			if ("bzzc".equals(result.pullFlag)) {
				EventHook
						.getInstance(result)
						.sendEventMsg(
								"症状自查-详细页-相关药品记录",
								result.userId, couponItem.get("name").toString());
			} else if ("jjzs".equals(result.pullFlag)) {
				EventHook
						.getInstance(result)
						.sendEventMsg(
								"急救知识-详细页名称记录",
								result.userId, couponItem.get("name").toString());
			} else {
				EventHook
						.getInstance(result)
						.sendEventMsg(
								"药品搜索-药品详细页名称记录",
								result.userId, couponItem.get("name").toString());
			}
			
			ArrayList factoryinfo = (ArrayList) couponItem.get("factoryinfo");
			Intent intent = new Intent(
					result,
					CouponDetail.class);
			// String.valueOf turns a missing id or ypid into the text null rather than failing.
			// aflag carries the result's group as a string.
			intent.putExtra("aflag", "" + result.group);
			intent.putExtra("id", String.valueOf(couponItem.get("id")));
			intent.putExtra("ypid", String.valueOf(couponItem.get("ypid")));
			intent.putExtra("from", "list");
			intent.putExtra("name", String.valueOf(couponItem.get("name")));
			DebugLog.debug("f" + couponItem.get("name"));
			result.startActivity(intent);
		}
	}
}
