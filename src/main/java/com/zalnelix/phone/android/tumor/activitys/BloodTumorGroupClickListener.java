/*
 * Starts loading a group's children when a xueye group is tapped while it still holds only its
 * placeholder, and logs the tapped group's name through EventHook.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.ArrayList;
import java.util.HashMap;

class BloodTumorGroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {
    final CureSchemeActivity cureScheme;

    BloodTumorGroupClickListener(CureSchemeActivity curescheme) {
        super();
        cureScheme = curescheme;
    }

    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        ArrayList<HashMap<String, Object>> child = (ArrayList<HashMap<String, Object>>) cureScheme.xueyeChildren.get(groupPosition);
        // Children are loaded lazily while the group still holds only the placeholder entry
        if (child == null || cureScheme.loadingText.equals(child.get(0).get("name"))) {
            BloodTumorChildLoadTask bloodTumorChildLoadTask = new BloodTumorChildLoadTask(cureScheme);
            // The index travels as text, e.g. groupPosition 2 becomes "2", which
            // BloodTumorChildLoadTask parses back. The label is passed on as the first argument of
            // getThirdLevelPrograms.
            bloodTumorChildLoadTask.execute(new String[] { groupPosition + "", "血液肿瘤" });
            EventHook mHook = EventHook.getInstance(cureScheme);
            mHook.sendEventMsg("治疗方案-方案分类-血液肿瘤-一级分类", cureScheme.userId, (String) (((HashMap<String, Object>) cureScheme.xueyeGroups.get(groupPosition)).get("name")));
        }
        // Returning false lets the list expand or collapse the group as usual, so the placeholder
        // row shows until the load finishes.
        return false;
    }
}
