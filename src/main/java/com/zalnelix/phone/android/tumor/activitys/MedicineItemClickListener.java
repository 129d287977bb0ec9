/*
 * Opens the drug detail screen for a tapped row of CureinfoActivity's medicine list. Each row is a
 * HashMap: its phst_23_medicine_s value is sent with the user id as an analytics event and passed
 * on as name, and phst_23_mID_s is passed as yaopingid to Cure_Medicine_info.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class MedicineItemClickListener implements AdapterView.OnItemClickListener {

    final CureinfoActivity activity;

    MedicineItemClickListener(CureinfoActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		HashMap<String, String> map = (HashMap<String, String>) parent.getItemAtPosition(position);
        EventHook.getInstance(activity).sendEventMsg("治疗方案-方案详情-方案说明-药品详情", activity.userId, map.get("phst_23_medicine_s"));
        Intent intent = new Intent(activity, Cure_Medicine_info.class);
		intent.putExtra("yaopingid", map.get("phst_23_mID_s"));
		intent.putExtra("name", map.get("phst_23_medicine_s"));// 跳转时携带value
        activity.startActivity(intent);
	}

}
