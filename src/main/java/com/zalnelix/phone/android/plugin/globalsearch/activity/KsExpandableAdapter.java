/*
 * SimpleExpandableListAdapter that hands every argument except the KsIndex to the superclass and
 * only keeps a reference to the owning KsIndex, so group and child maps are bound by the stock
 * behaviour.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Context;
import android.widget.SimpleExpandableListAdapter;

import java.util.List;

class KsExpandableAdapter extends SimpleExpandableListAdapter {
    final KsIndex index;
    
    KsExpandableAdapter(KsIndex ksIndex, Context context, List groupData, int groupLayout, int childLayout, String[] groupFrom, int[] groupTo, List childData, int childLayout2, String[] childFrom, int[] childTo) {
        super(context, groupData, groupLayout, childLayout, groupFrom, groupTo, childData, childLayout2, childFrom, childTo);
        this.index = ksIndex;
    }
}
