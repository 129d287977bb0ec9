/*
 * Opens WHO_Third for a tapped child of the WHO expandable list, passing the child's name and
 * logging an analytics event with the user id.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 点击条目监听器
 */
class WhoChildClickListener implements ExpandableListView.OnChildClickListener {
	final WHO who;
	
	WhoChildClickListener(WHO who) {
		this.who = who;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// Groups that report no children do nothing; the child record is read from
		// who.groupChildren at the same group and child positions the list reports.
		if(who.groupAdapter.getChildrenCount(groupPosition) > 0) {
			Intent intent = new Intent(who, WHO_Third.class);
			ArrayList<HashMap<String, String>> items = who.groupChildren.get(groupPosition);
			HashMap<String, String> item = items.get(childPosition);
			intent.putExtra("name", item.get("name"));
			EventHook.getInstance(who).sendEventMsg("常用资料-WHO毒性分析分级-详细分级", who.userId, "");
			who.startActivity(intent);
		}
		// Returning false reports the click as not consumed.
		return false;
	}
}
