/*
 * Lazily loads disease children when a KsIndex group is tapped, by running KsGroupLoadTask with
 * action "second" and the group position as a string.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

class KsGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final KsIndex index;
    
    KsGroupClickListener(KsIndex ksIndex) {
        index = ksIndex;
    }
    
    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        ArrayList temp = (ArrayList)index.childItems.get(groupPosition);
        // children still hold only the loading placeholder: fetch them
        if (temp == null || index.loadingText.equals(((HashMap)temp.get(0)).get("name"))) {
            new KsGroupLoadTask(index).execute(new String[]{"second", new StringBuilder(String.valueOf(groupPosition)).toString()});
        }
        // Returning false lets the list expand or collapse the group as usual while the load fills
        // in the children later.
        return false;
    }
}
