/*
 * Reacts to taps on a child row of the shiti list in CureSchemeActivity. It skips the placeholder
 * row, logs the chosen entry through EventHook, and opens CureSecondActivity with the three-level
 * name path.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.ArrayList;
import java.util.HashMap;

class SolidTumorChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {
    final CureSchemeActivity cureScheme;

    SolidTumorChildClickListener(CureSchemeActivity curescheme) {
        super();
        cureScheme = curescheme;
    }

    /**
     * A child counts only when its group has children and its name is not loadingText. That is the
     * name of the placeholder SolidTumorLoadTask puts in each new group, so tapping it does
     * nothing.
     */
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        //选择实体肿瘤子分类
        if (cureScheme.shitiAdapter.getChildrenCount(groupPosition) > 0
                && !cureScheme.loadingText.equals(cureScheme.shitiChildren.get(groupPosition).get(childPosition).get("name"))) {
            // The map holds a fixed first-level label, the group name from shitiGroups, and the
            // child name from shitiChildren at the same positions. CureSecondActivity receives it
            // as the "data" extra.
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("firstname", "实体肿瘤");
            data.put("secondname", (String) cureScheme.shitiGroups.get(groupPosition).get("name"));
            data.put("thirdname",
                    (String) cureScheme.shitiChildren.get(groupPosition).get(childPosition).get("name"));
            Intent it = new Intent(cureScheme, CureSecondActivity.class);
            it.putExtra("data", data);
            EventHook mHook = EventHook.getInstance(cureScheme);
            mHook.sendEventMsg("治疗方案-方案分类-实体肿瘤-二级分类", cureScheme.userId, (String) cureScheme.shitiChildren.get(groupPosition).get(childPosition).get("name"));
            cureScheme.startActivity(it);
        }
        // Returning false keeps the list's default child-click handling.
        return false;
    }
}
