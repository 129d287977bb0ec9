/*
 * Opens a KsDetail screen when a child row of the hospital's expandable list is tapped, after
 * logging an analytics event with the child's name. The extras carry the child row's map, the
 * group's name, the child's name and the hospital's name from detailData.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class HdfHospitalChildClickListener implements ExpandableListView.OnChildClickListener {

	final HdfHospitalDetail detail;

	HdfHospitalChildClickListener(HdfHospitalDetail detail) {
		this.detail = detail;
	}

	@Override
	public boolean onChildClick(ExpandableListView listView, View view,
			int groupIdx, int childIdx, long id) {
		
		HashMap<String, String> group = (HashMap<String, String>) detail.groupList
				.get(groupIdx);
		HashMap<String, String> children = (HashMap<String, String>) detail.expandableAdapter
				.getChild(groupIdx, childIdx);
		Intent intent = new Intent(detail, KsDetail.class);
		EventHook.getInstance(detail).sendEventMsg(
				"医院搜索-按医院-科室详细页名称记录", detail.userId,
				children.get("name"));
		intent.putExtra("data", children);
		intent.putExtra("first_name", group.get("name"));
		intent.putExtra("second_name", children.get("name"));
		intent.putExtra("name", (String) detail.detailData
				.get("name"));
		detail.startActivity(intent);
		// Returning false leaves the event unhandled, so the list view's default child-click
		// behaviour still runs.
		return false;
	}
}
