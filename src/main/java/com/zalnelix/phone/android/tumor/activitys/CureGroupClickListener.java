/*
 * Starts loading a group's child rows when the group is clicked, if they have not been loaded yet.
 * The group's position is passed to CureSecondLoader as a string.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.ArrayList;
import java.util.HashMap;

class CureGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final CureSecondActivity activity;
	
	CureGroupClickListener(CureSecondActivity cureSecondActivity) {
		this.activity = cureSecondActivity;
	}
	
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		
		ArrayList<HashMap<String, String>> child = activity.children.get(groupPosition);
		// children are only fetched while the group still holds its loading placeholder
		if(child == null || activity.loadingText.equals(child.get(0).get("name"))){
			// The group position goes last as a decimal string, because CureSecondLoader parses
			// params[3]. If a load returns nothing, the placeholder stays, so clicking the group
			// again retries.
			new CureSecondLoader(activity).execute(activity.firstName,activity.secondName,activity.thirdName,groupPosition+"");
			EventHook.getInstance(activity).sendEventMsg("治疗方案-方案分类-三级分类", activity.userId, activity.groups.get(groupPosition).get("name"));
		}
		// Returning false lets the list still expand or collapse the group.
		return false;
	}

}
