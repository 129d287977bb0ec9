/*
 * SimpleExpandableListAdapter for the WHO directory that hands every argument straight to the base
 * class. It keeps the WHO activity in a field but adds no behavior of its own.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.widget.SimpleExpandableListAdapter;

import java.util.List;

/**
 * 目录列表适配器
 */
class WhoExpandableListAdapter extends SimpleExpandableListAdapter {
	final WHO who;
	
	WhoExpandableListAdapter(WHO who, Context context, List groupData, int expandedGroupLayout,
            int collapsedGroupLayout, String[] groupFrom, int[] groupTo,
            List childData, int childLayout, String[] childFrom,
            int[] childTo) {
		super(context, groupData, expandedGroupLayout, collapsedGroupLayout, groupFrom, groupTo, childData, childLayout, childFrom, childTo);
		this.who = who;
	}

}
