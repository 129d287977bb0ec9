/*
 * Group click listener for the WHO list that always returns false, so the ExpandableListView still
 * expands or collapses the group on its own.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 索引目录分类单击监听器
 */
class WhoGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final WHO who;
	
	WhoGroupClickListener(WHO who) {
		this.who = who;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		
		return false;
	}
}
