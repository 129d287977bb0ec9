/*
 * Starts a "second" HdfHospitalChildLoadTask when a tapped group's child list is missing or still
 * holds the loadingText placeholder. Children are therefore fetched on the first expand and
 * fetched again while still empty.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

class HdfHospitalGroupClickListener implements ExpandableListView.OnGroupClickListener {

	final HdfHospitalDetail detail;

	HdfHospitalGroupClickListener(HdfHospitalDetail detail) {
		this.detail = detail;
	}

	@Override
	public boolean onGroupClick(ExpandableListView listView, View view,
			int idx, long id) {
		ArrayList<HashMap<String, String>> children = (ArrayList<HashMap<String, String>>) detail.childList.get(idx);
		// load the children when only the loading placeholder is present
		if (null == children || detail.loadingText.equals(children.get(0).get("name"))) {
			new HdfHospitalChildLoadTask(detail).execute("second",
					idx + "");
		}
		// Returning false lets the list view expand or collapse the group as usual.
		return false;
	}
}
