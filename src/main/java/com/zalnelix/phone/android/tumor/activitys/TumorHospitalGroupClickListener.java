/*
 * Loads a city's hospitals when its group is clicked and that group has no child list yet or its
 * first child is named loadingText.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

class TumorHospitalGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final TumorHospital hospital;
	
	TumorHospitalGroupClickListener(TumorHospital hospital){
		this.hospital = hospital;
	}
	
	/**
	 * 城市列表点击的监听事件
	 */
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		ArrayList child = (ArrayList) hospital.children.get(groupPosition);

		// Example: clicking group 3 runs CityLoadTask with "3". Returning false keeps the list's
		// own expand and collapse behavior.
		if (child == null || hospital.loadingText.equals(((HashMap<String, String>) child.get(0)).get("name"))) {
			// 当无数据或者需要刷新时，加载该城市下对应的医院

			new CityLoadTask(hospital).execute(new String[]{groupPosition + ""});
		}
		return false;
	}
}
