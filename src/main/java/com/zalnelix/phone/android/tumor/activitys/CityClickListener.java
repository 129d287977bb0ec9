/*
 * Handles taps on city rows of the activity's province and city expandable list. For a loaded city
 * it builds a map with the province and city names, logs an analytics event with the stored login
 * user id, and opens HospitalList in list mode with that map.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

class CityClickListener implements ExpandableListView.OnChildClickListener {
   final HospitalSearchActivity activity;

   CityClickListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
      // Only a loaded city row, not the province's loading placeholder, opens a hospital list.
      if(this.activity.areaAdapter.getChildrenCount(groupPosition) > 0
            && !this.activity.loadingMessage.equals(((HashMap)((ArrayList)this.activity.areaChildren.get(groupPosition)).get(childPosition)).get("name"))) {
         // Both names come from the name key: the province from the group row and the city from
         // the tapped child row. HospitalList receives the map as the data extra, with flag set to
         // list.
         HashMap area = new HashMap();
         area.put("province", (String)((HashMap)this.activity.areaGroups.get(groupPosition)).get("name"));
         area.put("city", (String)((HashMap)((ArrayList)this.activity.areaChildren.get(groupPosition)).get(childPosition)).get("name"));
         Intent intent = new Intent(this.activity, HospitalList.class);
         intent.putExtra("flag", "list");
         intent.putExtra("data", area);
         EventHook.getInstance(activity).sendEventMsg("全国医院-医院省份-医院地区-医院列表", PreferenceUtil.getStringPref(activity, "login_userid", ""),(String)((HashMap)((ArrayList)this.activity.areaChildren.get(groupPosition)).get(childPosition)).get("name"));
         this.activity.startActivity(intent);
      }

      // Returning false leaves the click unconsumed in every case.
      return false;
   }
}
