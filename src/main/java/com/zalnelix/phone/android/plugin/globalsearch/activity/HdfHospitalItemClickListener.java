/*
 * Handles taps on the hospital screen's list. A row backed by a map logs an analytics event, then
 * opens DaifuDetail with the row's id and name. A row with no item starts loading the next batch.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class HdfHospitalItemClickListener implements AdapterView.OnItemClickListener {

	private final ProgressBar progressBar;

	final HdfHospitalDetail detail;

	HdfHospitalItemClickListener(HdfHospitalDetail detail,
			ProgressBar progressBar) {
		this.detail = detail;
		this.progressBar = progressBar;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> daifu = (HashMap<String, String>) parent
				.getItemAtPosition(position);
		if (daifu == null) {
			// footer item: load more unless a load is already running
			if(progressBar.getVisibility() != View.VISIBLE){
				new HdfHospitalMoreLoadTask(detail).execute();
			}
		} else {
			// The event carries the activity's userId and the tapped row's name.
			EventHook.getInstance(detail).sendEventMsg(
					"医院搜索-按医院-推荐大夫名称记录",
					detail.userId, daifu.get("name"));
			Intent intent = new Intent(detail, DaifuDetail.class);
			intent.putExtra("id", daifu.get("id"));
			// The from extra is fixed to "list" for every launch from this listener.
			intent.putExtra("from", "list");
			intent.putExtra("name", daifu.get("name"));
			detail.startActivity(intent);
		}
	}

}
