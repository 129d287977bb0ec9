/*
 * Opens CureinfoActivity when a real child row is clicked in the category list. The five names
 * that identify the chosen scheme are passed along. Clicks on a group's loading placeholder are
 * ignored.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class CureChildClickListener implements ExpandableListView.OnChildClickListener {

	final CureSecondActivity activity;
	
	CureChildClickListener(CureSecondActivity cureSecondActivity) {
		this.activity = cureSecondActivity;
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int gp,
			int cp, long id) {
		// The count check comes first, so children.get(gp).get(cp) is only reached when the group
		// has rows. A row named loadingText is the placeholder added before loading, and clicking
		// it does nothing.
		if (activity.adapter.getChildrenCount(gp) > 0
				&& !activity.loadingText.equals(activity.children.get(gp).get(cp).get("name"))) {
			// The map holds the first three names from the activity, plus the group and child
			// names taken at the clicked positions.
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("firstname", activity.firstName);
			map.put("secondname", activity.secondName);
			map.put("thirdname", activity.thirdName);
			map.put("fourthname", activity.groups.get(gp).get("name"));
			map.put("fifthname", activity.children.get(gp).get(cp).get("name"));
			Intent intent = new Intent(activity, CureinfoActivity.class);
			intent.putExtra("data", map);
			EventHook.getInstance(activity).sendEventMsg("治疗方案-方案分类-四级分类", activity.userId, activity.children.get(gp).get(cp).get("name"));
			activity.startActivity(intent);

		}
		// Returning false leaves the click unconsumed.
		return false;
	}

}
