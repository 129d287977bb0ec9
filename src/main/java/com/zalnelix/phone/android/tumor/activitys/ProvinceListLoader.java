/*
 * Background task that fetches the province list and sets up the expandable list. It appends the
 * provinces to areaGroups and adds one child list per province, each holding a single placeholder
 * row named loadingMessage. ProvinceClickListener and CityListLoader later replace each
 * placeholder with real cities.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import android.view.View;

class ProvinceListLoader extends AsyncTask {
   final HospitalSearchActivity activity;

   ProvinceListLoader(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   protected ArrayList loadProvinces(String... params) {
      return this.activity.appHelper.getProvinces();
   }

   protected void showProvinces(ArrayList provinces) {
      Log.e(this.activity.logTag, "second");
      this.activity.showLoadMore();
      if(provinces == null || provinces.size() == 0) {
         if(this.activity.areaGroups.size() == 0) {
            Log.e(this.activity.logTag, "nointent");
            this.activity.searchBar.setVisibility(View.GONE);
            this.activity.contentContainer.setVisibility(View.VISIBLE);
         } else {
            this.activity.contentContainer.setVisibility(View.GONE);
         }

      } else {
         this.activity.contentContainer.setVisibility(View.GONE);
         if(provinces == null || provinces.size() == 0) {
            return;
         }

         this.activity.areaGroups.addAll(provinces);
         int count = provinces.size();

         // One placeholder per province keeps areaChildren index-aligned with areaGroups: with 34
         // provinces, 34 child lists of size one are added.
         for(int i = 0; i < count; ++i) {
            HashMap placeholder = new HashMap();
            ArrayList children = new ArrayList();
            placeholder.put("name", this.activity.loadingMessage);
            children.add(placeholder);
            this.activity.areaChildren.add(children);
         }

         this.activity.areaAdapter.notifyDataSetChanged();
         this.activity.searchBar.setVisibility(View.GONE);
         this.activity.hasMoreData = false;
      }

   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.loadProvinces((String[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.showProvinces((ArrayList)result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      // The loading indicator appears only when groups already exist; before the first load,
      // TabChangeListener makes searchBar visible instead.
      if(this.activity.areaGroups.size() != 0) {
         this.activity.showLoading();
      }

   }
}
