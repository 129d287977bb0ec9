/*
 * Fetches nearby hospitals a page at a time for HospitalSearchActivity. The background step stores
 * the current latitude and longitude on the activity. It then calls appHelper.searchHospitals,
 * using the count of hospitals already loaded as the offset and the selected distance filter.
 * onPostExecute appends new rows to the list and adapter, or shows a completion or no-result
 * toast.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.data.LocationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import android.view.View;

class HospitalSearchTask extends AsyncTask {
   final HospitalSearchActivity activity;

   HospitalSearchTask(HospitalSearchActivity activity) {
      this.activity = activity;
   }

   /**
    * selectedArea receives the latitude and selectedCity the longitude, both as strings. Example:
    * with 20 hospitals loaded and selectedFilter 1, the call passes offset 20 and
    * distanceValues[1].
    */
   protected ArrayList search(String... params) {
      this.activity.selectedArea = new StringBuilder(String.valueOf(LocationTracker.getLocation().getLatitude())).toString();
      this.activity.selectedCity = "" + LocationTracker.getLocation().getLongitude();
      return this.activity.appHelper.searchHospitals(this.activity.hospitals.size(), this.activity.selectedArea, this.activity.selectedCity, this.activity.distanceValues[this.activity.selectedFilter]);
   }

   protected void showResults(ArrayList result) {
      this.activity.showLoadMore();
      this.activity.searchBar.setVisibility(View.GONE);
      this.activity.updateLocationText();
      // A null or empty result means nothing more came back: with earlier rows this is reported as
      // all loaded, otherwise as no results.
      if(result != null && result.size() != 0) {
         this.activity.contentContainer.setVisibility(View.GONE);
         if(result != null || result.size() != 0) {
            // A first row whose "name" is the literal string "null" is treated as the end marker
            // rather than as data.
            if(((String)((HashMap)result.get(0)).get("name")).equals("null")) {
               this.activity.searchBar.setVisibility(View.GONE);
               if(this.activity.hospitals.size() != 0) {
                  // The toast appears only while pageNumber is 0; incrementing it keeps later end
                  // markers from repeating the message.
                  if(this.activity.pageNumber == 0) {
                     Toast.makeText(this.activity, "全部加载完成", Toast.LENGTH_LONG).show();
                     HospitalSearchActivity searchActivity = this.activity;
                     searchActivity.pageNumber = searchActivity.pageNumber + 1;
                  }
               } else if(this.activity.pageNumber == 0) {
                  Toast.makeText(this.activity, "无搜索结果", Toast.LENGTH_LONG).show();
                  HospitalSearchActivity searchActivity = this.activity;
                  searchActivity.pageNumber = searchActivity.pageNumber + 1;
               }
            } else {
               Log.e(this.activity.logTag, (new StringBuilder()).append(this.activity.hospitals.size()).append("A").toString());
               // New rows are appended, so hospitals.size() grows and becomes the offset of the
               // next search.
               this.activity.hospitals.addAll(result);
               Iterator iterator = this.activity.hospitals.iterator();

               while(iterator.hasNext()) {
                  Log.i("大应急", ((String)((HashMap)iterator.next()).get("longitude")).toString());
               }

               this.activity.hospitalAdapter.notifyDataSetChanged();
               this.activity.searchBar.setVisibility(View.GONE);
               this.activity.locationEnabled = false;
            }
         }
      } else if(this.activity.hospitals.size() != 0) {
         this.activity.contentContainer.setVisibility(View.GONE);
         Toast.makeText(this.activity, "全部加载完成", Toast.LENGTH_LONG).show();
      } else {
         Toast.makeText(this.activity, "无搜索结果", Toast.LENGTH_LONG).show();
      }
   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.search((String[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.showResults((ArrayList)result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      // The loading indicator is shown only for follow-up pages, not for the first search.
      if(this.activity.hospitals.size() != 0) {
         this.activity.showLoading();
      }

   }
}
