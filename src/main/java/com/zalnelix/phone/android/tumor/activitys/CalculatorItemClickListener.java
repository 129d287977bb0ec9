/*
 * Opens the calculator screen picked from the Calculator list, keyed on the clicked row's "name"
 * value, and logs an analytics event first for each of the two named calculators.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.views.ListView;

import java.util.HashMap;

class CalculatorItemClickListener implements AdapterView.OnItemClickListener {
	final Calculator owner;

	CalculatorItemClickListener(Calculator calculator) {
		owner = calculator;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
		HashMap item = (HashMap) arg0.getItemAtPosition(position);
		String calcName = (String) item.get("name");
		// This is the default target, so any name other than the two matched below opens this
		// ListView screen. The Intent is stored in owner.intent, a field of the Calculator
		// activity, before it is started.
		owner.intent = new Intent(owner, ListView.class);
		if ("体表面积计算".equals(calcName)) {

			EventHook
					.getInstance(owner)
					.sendEventMsg(
							"常用资料-医学计算器-体表面积计算",
							owner.userId, "");
			owner.intent = new Intent(owner, Body_Surface.class);
		} else if ("卡铂剂量".equals(calcName)) {
			EventHook
					.getInstance(owner)
					.sendEventMsg(
							"常用资料-医学计算器-卡铂剂量",
							owner.userId, "");
			owner.intent = new Intent(owner, Carbo.class);
		}
		owner.startActivity(owner.intent);

	}
}
