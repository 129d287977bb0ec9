/*
 * Reacts to taps on a child row of the xueye list in CureSchemeActivity. It ignores the
 * placeholder row, logs the chosen entry through EventHook, and opens CureSecondActivity with the
 * entry's three-level name path.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.ArrayList;
import java.util.HashMap;

class BloodTumorChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {
    final CureSchemeActivity cureScheme;

    BloodTumorChildClickListener(CureSchemeActivity curescheme) {
        super();
        cureScheme = curescheme;
    }

    /**
     * A child counts only when its group has children and the child's name differs from
     * loadingText. The placeholder that BloodTumorLoadTask puts in every new group carries exactly
     * that name, so tapping it while loading does nothing.
     */
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        //选择血液肿瘤子分类
        if (cureScheme.xueyeAdapter.getChildrenCount(groupPosition) > 0
                && !cureScheme.loadingText.equals(((ArrayList<HashMap<String, Object>>) cureScheme.xueyeChildren.get(groupPosition)).get(childPosition).get("name"))) {
            // The keys give the path to the chosen entry: a fixed first-level label, the group's
            // name from xueyeGroups, and the child's name from the same group and child position
            // in xueyeChildren.
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("firstname", "血液肿瘤");
            data.put("secondname", (String) ((HashMap<String, Object>) cureScheme.xueyeGroups.get(groupPosition)).get("name"));
            data.put("thirdname",
                    (String) ((ArrayList<HashMap<String, Object>>) cureScheme.xueyeChildren.get(groupPosition)).get(childPosition).get("name"));
            Intent it = new Intent(cureScheme, CureSecondActivity.class);
            it.putExtra("data", data);
            EventHook mHook = EventHook.getInstance(cureScheme);
            mHook.sendEventMsg("治疗方案-方案分类-血液肿瘤-二级分类", cureScheme.userId, (String) ((ArrayList<HashMap<String, Object>>) cureScheme.xueyeChildren.get(groupPosition)).get(childPosition).get("name"));
            cureScheme.startActivity(it);
        }
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
