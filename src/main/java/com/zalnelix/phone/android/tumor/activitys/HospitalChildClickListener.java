package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.ArrayList;
import java.util.HashMap;

class HospitalChildClickListener implements ExpandableListView.OnChildClickListener {
  final TumorHospital activity;

  HospitalChildClickListener(TumorHospital paramTumorHospital) {
    this.activity = paramTumorHospital;
  }

  public boolean onChildClick(ExpandableListView paramExpandableListView, View paramView, int groupPosition, int childPosition, long paramLong) {
    if (this.activity.expandableAdapter.getChildrenCount(groupPosition) > 0) {
      HashMap localHashMap = new HashMap();
      localHashMap.put("province", (String)((HashMap)this.activity.groups.get(groupPosition)).get("name"));
      localHashMap.put("city", (String)((HashMap)((ArrayList)this.activity.children.get(groupPosition)).get(childPosition)).get("name"));
      Intent localIntent = new Intent(this.activity, HospitalList.class);
      localIntent.putExtra("flag", "list");
      localIntent.putExtra("data", localHashMap);
      EventHook.getInstance(this.activity).sendEventMsg("医院省份-医院城市-医院列表", this.activity.userId, "");
      this.activity.startActivity(localIntent);
    }
    return false;
  }
}
