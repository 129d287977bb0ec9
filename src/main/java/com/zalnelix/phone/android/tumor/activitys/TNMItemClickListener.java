/*
 * Opens a cancer page from a tapped TNM row. The breast cancer row logs an analytics event and
 * builds a Breast_Cancer intent that carries its name.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class TNMItemClickListener implements AdapterView.OnItemClickListener {

	final TNM tnm;
	
	TNMItemClickListener(TNM tnm){
		this.tnm = tnm;
	}
	
	/**
	 * 重写模板指定的单击监听事件，item点击时跳转到对应的癌症页面
	 * */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HashMap<String, String> item = (HashMap<String, String>) parent.getItemAtPosition(position);

		if ("乳腺癌".equals(item.get("name"))) {
			EventHook.getInstance(tnm).sendEventMsg("乳腺癌", tnm.userId,"");
			tnm.calorieIntent = new Intent(tnm, Breast_Cancer.class);
			tnm.calorieIntent.putExtra("name", item.get("name"));
		}
		// For any other name no new intent is built, so whatever tnm.calorieIntent already holds
		// is started.
		tnm.startActivity(tnm.calorieIntent);
	}
}
