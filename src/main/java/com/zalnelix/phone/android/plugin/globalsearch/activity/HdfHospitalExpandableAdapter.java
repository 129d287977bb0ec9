/*
 * Keeps the hospital detail activity in detail; everything else is SimpleExpandableListAdapter's
 * own behaviour.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Context;
import android.widget.SimpleExpandableListAdapter;

import java.util.List;
import java.util.Map;

class HdfHospitalExpandableAdapter extends SimpleExpandableListAdapter {

	final HdfHospitalDetail detail;

	HdfHospitalExpandableAdapter(HdfHospitalDetail detail,
			Context context, List<? extends Map<String, ?>> groupData,
			int groupLayout, int childLayout, String[] groupFrom,
			int[] groupTo, List<? extends List<? extends Map<String, ?>>> childData,
			int childLayout2, String[] childFrom, int[] childTo) {
		// In this ten-argument parent constructor, the fourth argument is the collapsed group
		// layout and the eighth is the child layout. So the parameter named childLayout styles
		// collapsed groups, and childLayout2 styles child rows.
		super(context, groupData, groupLayout, childLayout, groupFrom, groupTo,
				childData, childLayout2, childFrom, childTo);
		this.detail = detail;
	}

}
