/*
 * Logs a search event, then opens HospitalList for the trimmed search text. The flag extra is
 * "search", the same value HospitalListItemClickListener compares list.flag with when it picks
 * HospitalListLoader.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;

class TumorHospitalSearchListener implements View.OnClickListener {

	final TumorHospital hospital;
	
	TumorHospitalSearchListener(TumorHospital hospital){
		this.hospital = hospital;
	}
	
	/**
	 * 搜索按钮的单击事件处理
	 */
	@Override
	public void onClick(View v) {

		Intent intent = new Intent(hospital, HospitalList.class);

		String name = hospital.searchInput.getText().toString().trim();
		intent.putExtra("flag", "search");
		intent.putExtra("name", name);
		EventHook.getInstance(hospital).sendEventMsg("医院搜索", hospital.userId,"");
		hospital.startActivity(intent);
	}
}
