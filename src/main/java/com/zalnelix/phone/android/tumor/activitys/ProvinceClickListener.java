/*
 * Handles taps on province rows. It starts loading that province's cities when they are not yet
 * loaded and logs an analytics event with the province name. Returning false lets the list expand
 * or collapse the group as usual.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.ExpandableListView;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;

class ProvinceClickListener implements ExpandableListView.OnGroupClickListener {
   final HospitalSearchActivity activity;

   ProvinceClickListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
      ArrayList children = (ArrayList)this.activity.areaChildren.get(groupPosition);
      // A first child named loadingMessage is the placeholder from ProvinceListLoader, so cities
      // load on first expansion; the group index travels as a string.
      if(children == null || this.activity.loadingMessage.equals(((HashMap)children.get(0)).get("name"))) {
         (new CityListLoader(this.activity)).execute(new String[]{groupPosition + ""});
      }

      EventHook.getInstance(activity).sendEventMsg("全国医院-医院省份-医院地区",PreferenceUtil.getStringPref(activity, "login_userid", ""), (String)((HashMap)this.activity.areaGroups.get(groupPosition)).get("name"));
      return false;
   }
}
