/*
 * Opens the doctor detail screen for a tapped row, after logging an analytics event with the
 * stored login id and the row's name. The row map supplies the id and name extras, and from is
 * fixed to list.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;

import java.util.HashMap;

class DiseaseItemClickListener implements AdapterView.OnItemClickListener {

	final DiseaseDetail detail;

	DiseaseItemClickListener(DiseaseDetail diseasedetail) {
		super();
		this.detail = diseasedetail;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		// Rows are raw HashMaps; an item of another type would throw ClassCastException at this
		// cast.
		@SuppressWarnings("rawtypes")
		HashMap item = (HashMap) parent.getItemAtPosition(position);
		// A null item ends the click before any logging or navigation happens.
		if (item == null) {
			return;
		}
		Intent intent = new Intent(detail, DaifuDetail.class);
		EventHook.getInstance(detail).sendEventMsg(
				"医院搜索-按疾病-推荐大夫名称记录",
				PreferenceUtil2.getString(detail, "login_userid", ""),
				(String) item.get("name"));
		intent.putExtra("id", (String) item.get("id"));
		intent.putExtra("from", "list");
		intent.putExtra("name", (String) item.get("name"));
		detail.startActivity(intent);

	}

}
