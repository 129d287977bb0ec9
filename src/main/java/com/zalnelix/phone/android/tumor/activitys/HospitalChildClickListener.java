/*
 * Opens a city's hospital list when a child row of the province/city expandable list is tapped.
 * The row's province name comes from `activity.groups` and its city name from `activity.children`,
 * both indexed by the same group and child positions. It packs them into a map, sends an analytics
 * event and starts `HospitalList` in list mode.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.ArrayList;
import java.util.HashMap;

class HospitalChildClickListener implements ExpandableListView.OnChildClickListener {
  final TumorHospital activity;

  HospitalChildClickListener(TumorHospital activity) {
    this.activity = activity;
  }

  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
    // Taps are ignored when the group has no children, or when the tapped row's name equals
    // `loadingText`, meaning the cities have not loaded yet.
    if (this.activity.expandableAdapter.getChildrenCount(groupPosition) > 0
        && !this.activity.loadingText.equals(((HashMap)((ArrayList)this.activity.children.get(groupPosition)).get(childPosition)).get("name"))) {
      HashMap location = new HashMap();
      location.put("province", (String)((HashMap)this.activity.groups.get(groupPosition)).get("name"));
      location.put("city", (String)((HashMap)((ArrayList)this.activity.children.get(groupPosition)).get(childPosition)).get("name"));
      Intent intent = new Intent(this.activity, HospitalList.class);
      intent.putExtra("flag", "list");
      intent.putExtra("data", location);
      EventHook.getInstance(this.activity).sendEventMsg("医院省份-医院城市-医院列表", this.activity.userId, "");
      this.activity.startActivity(intent);
    }
    // Returning false reports the click as not consumed, even after an activity was started.
    return false;
  }
}
