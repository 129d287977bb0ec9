/*
 * Handles taps on a disease row in the KsIndex expandable list: it logs two analytics events under
 * the activity's userId, one with the group's name and one with the child's name, then opens
 * DiseaseDetail with the child's whole map as "data" and its name as "name".
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class KsChildClickListener implements ExpandableListView.OnChildClickListener {
    final KsIndex index;
    
    KsChildClickListener(KsIndex ksIndex) {
        index = ksIndex;
    }
    
    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        HashMap child = (HashMap) index.expandableAdapter.getChild(groupPosition, childPosition);
        Intent intent = new Intent(index, DiseaseDetail.class);
        String second = (String) ((HashMap) index.expandableAdapter.getGroup(groupPosition)).get("name");
        EventHook.getInstance(index).sendEventMsg("医院搜索-按科室-点击科室三级分类名称记录", index.userId, second);
        EventHook.getInstance(index).sendEventMsg("医院搜索-按科室-疾病详细页名称记录", index.userId, (String) child.get("name"));
        intent.putExtra("data", child);
        intent.putExtra("name", (String) child.get("name"));
        index.startActivity(intent);
        // Returning false reports the click as unhandled to the list view.
        return false;
    }
}
