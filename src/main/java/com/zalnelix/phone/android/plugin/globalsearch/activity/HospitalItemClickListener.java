/*
 * Handles taps in the hospital result list. A row without a map is the footer, and tapping it
 * starts a HospitalLoadMoreTask. A data row logs an analytics event and opens HdfHospitalDetail
 * with the row's id, its name and the whole map.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.HashMap;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {
	final HospitalListResult activity;
	private final ProgressBar loadingProgressBar;

	HospitalItemClickListener(HospitalListResult hospitalListResult,
			ProgressBar progressBar) {
		activity = hospitalListResult;
		loadingProgressBar = progressBar;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		HashMap hospitalInfo = (HashMap) adapterView
				.getItemAtPosition(position);
		if (null == hospitalInfo) {
			// the footer item has no data: load the next page
			if (loadingProgressBar.getVisibility() != View.VISIBLE) {
				HospitalLoadMoreTask loadMoreTask = new HospitalLoadMoreTask(activity);
				loadMoreTask.execute(new Void[0]);
			}
		} else {
			Intent intent = new Intent(activity, HdfHospitalDetail.class);

			// A pullFlag equal to "bzzc" selects the first event label; any other value, null
			// included, selects the second. Both events send userId and the hospital name.
			if ("bzzc".equals(activity.pullFlag)) {
				EventHook.getInstance(activity).sendEventMsg("症状自查-详细页-相关医院记录", activity.userId, ((String) hospitalInfo.get("name")).toString());
			} else {
				EventHook.getInstance(activity).sendEventMsg("医院搜索-按医院-医院详细页名称记录", activity.userId, (String) hospitalInfo.get("name"));
			}

			intent.putExtra("from", "list");
			intent.putExtra("id", (String) hospitalInfo.get("id"));
			// The whole row map goes along as "data"; HashMap is Serializable, so it can travel in
			// the intent extras.
			intent.putExtra("data", hospitalInfo);
			intent.putExtra("name", (String) hospitalInfo.get("name"));

			DebugLog.log("hospitaoListResult" + hospitalInfo.toString());
			activity.startActivity(intent);
		}
	}
}
