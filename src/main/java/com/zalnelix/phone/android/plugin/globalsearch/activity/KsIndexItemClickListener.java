/*
 * Opens KsDetail for a tapped KsIndex row. The row map is passed as "data" and its name as "name".
 * An analytics event with userId and that name is logged.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class KsIndexItemClickListener implements AdapterView.OnItemClickListener {
	final KsIndex activity;

	KsIndexItemClickListener(KsIndex ksIndex) {
		activity = ksIndex;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// Every row is a map with a "name" entry; the footer row has none and opens nothing.
		HashMap ks = (HashMap) adapterView.getItemAtPosition(position);
		if (ks == null) {
			return;
		}

		Intent intent = new Intent(activity, KsDetail.class);
		intent.putExtra("data", ks);
		// The event is sent before startActivity, so every tap on a data row records one.
		EventHook.getInstance(activity).sendEventMsg("医院搜索-按科室-科室详细页名称记录", activity.userId, (String) ks .get("name"));
		intent.putExtra("name", (String) ks.get("name"));
		activity.startActivity(intent);
	}
}
