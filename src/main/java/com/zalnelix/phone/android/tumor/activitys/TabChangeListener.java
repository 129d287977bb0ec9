/*
 * Reacts to tab switches on the hospital search screen, refreshing tab styles first. The first tab
 * shows searchContainer, hides the map button and starts ProvinceListLoader while no provinces are
 * loaded. The second tab shows the map button. While no hospitals are loaded, it also shows the
 * locating text and puts a new handler backed by LocationResultHandler on the activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;
import android.widget.TabHost;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import android.view.View;

class TabChangeListener implements TabHost.OnTabChangeListener {
   final HospitalSearchActivity activity;

   TabChangeListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onTabChanged(String tabId) {
      this.activity.updateTabStyles(this.activity.hospitalTabHost, this.activity.hospitalTabWidget, this.activity.tabIconsSelected, this.activity.tabIconsNormal);
      if(tabId.equals(this.activity.tabTags[0])) {
          EventHook.getInstance(activity).sendEventMsg("全国医院", PreferenceUtil.getStringPref(activity, "login_userid", ""), "");
          activity.searchContainer.setVisibility(View.VISIBLE);
          activity.mapButton.setVisibility(View.GONE);
          activity.contentContainer.setVisibility(View.GONE);
         // Provinces are fetched only while areaGroups is empty, so returning to this tab keeps
         // the list already loaded.
         if(this.activity.areaGroups == null || this.activity.areaGroups.size() == 0) {
            this.activity.contentContainer.setVisibility(View.GONE);
            this.activity.searchBar.setVisibility(View.VISIBLE);
            (new ProvinceListLoader(this.activity)).execute(new String[0]);
         }
      }

      if(tabId.equals(this.activity.tabTags[1])) {
    	 EventHook.getInstance(activity).sendEventMsg("周边医院", PreferenceUtil.getStringPref(activity, "login_userid", ""), "");
         activity.mapButton.setVisibility(View.VISIBLE);
         activity.searchContainer.setVisibility(View.GONE);
          if(this.activity.hospitals == null || this.activity.hospitals.size() == 0) {
            this.activity.searchBar.setVisibility(View.VISIBLE);
            this.activity.loadingText.setText("正在为您定位···");
            // The handler is built on the main thread, where onTabChanged runs, so its callback
            // also runs there.
            this.activity.handler = new Handler(new LocationResultHandler(this));
            return;
         }
      }

   }
}
