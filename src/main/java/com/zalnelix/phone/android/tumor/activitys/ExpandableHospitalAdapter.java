/*
 * SimpleExpandableListAdapter subclass that hands every argument straight to the superclass and
 * keeps a reference to the search activity. It adds no behaviour, so rows come from the given
 * data, layouts and key-to-view mappings.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.widget.SimpleExpandableListAdapter;

import java.util.List;

class ExpandableHospitalAdapter extends SimpleExpandableListAdapter {
   final HospitalSearchActivity activity;

   ExpandableHospitalAdapter(HospitalSearchActivity searchActivity, Context context, List groupData, int expandedGroupLayout, int collapsedGroupLayout, String[] groupFrom, int[] groupTo, List childData, int childLayout, String[] childFrom, int[] childTo) {
      super(context, groupData, expandedGroupLayout, collapsedGroupLayout, groupFrom, groupTo, childData, childLayout, childFrom, childTo);
      this.activity = searchActivity;
   }
}
