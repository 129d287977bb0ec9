/*
 * Background task that fetches the cities of one province and fills that province's child list.
 * loadCities runs off the main thread and reads the province name by index. showCities then runs
 * on the main thread, replaces that group's children and refreshes the adapter.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import android.view.View;

class CityListLoader extends AsyncTask {
   int groupIndex;
   final HospitalSearchActivity activity;

   CityListLoader(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   protected ArrayList loadCities(String... params) {
      // The index is kept in a field so showCities, which runs later, updates the same group as
      // the one queried.
      this.groupIndex = Integer.parseInt(params[0]);
      return this.activity.appHelper.getProvincesByKeyword((String)((HashMap)this.activity.areaGroups.get(groupIndex)).get("name"));
   }

   protected void showCities(ArrayList cities) {
      // With no cities, contentContainer is shown only if no provinces exist at all; otherwise it
      // is hidden and the group keeps its placeholder.
      if(cities == null || cities.size() == 0) {
         if(this.activity.areaGroups.size() == 0) {
            this.activity.searchBar.setVisibility(View.GONE);
            this.activity.contentContainer.setVisibility(View.VISIBLE);
         } else {
            this.activity.contentContainer.setVisibility(View.GONE);
         }

      } else {
         this.activity.contentContainer.setVisibility(View.GONE);
         if(cities == null || cities.size() == 0) {
            return;
         }

         ((ArrayList)this.activity.areaChildren.get(this.groupIndex)).clear();
         ((ArrayList)this.activity.areaChildren.get(this.groupIndex)).addAll(cities);
         this.activity.areaAdapter.notifyDataSetChanged();
      }

   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.loadCities((String[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.showCities((ArrayList)result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
   }
}
