/*
 * Background task that loads the next batch of hospitals for HospitalList. onPreExecute shows the
 * top loading layout for the first load and the load-more footer afterwards. fetchHospitals
 * queries the app context off the main thread. showHospitals then appends the results, or reports
 * that the list is finished or that the search found nothing.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import android.view.View;

class HospitalListLoader extends AsyncTask {
   final HospitalList list;

   HospitalListLoader(HospitalList hospitalList) {
      this.list = hospitalList;
   }

   protected ArrayList fetchHospitals(String... params) {
      Log.e("123", "begin1");
      // The number of rows already held is passed with the search name, for example 0 on the first
      // run and 20 after one batch of 20.
      return this.list.appContext.searchHospitals(this.list.items.size(), this.list.searchName);
   }

   protected void showHospitals(ArrayList result) {
      this.list.hideLoadMore();
      Log.e("123", "begin2");
      if(result == null || result.size() == 0) {
         // An empty result with no rows so far shows listContainer. An empty result after earlier
         // rows means everything is loaded, and a toast says so.
         if(this.list.items.size() == 0) {
            Log.e("123", "begin3");
            this.list.topLayout.setVisibility(View.GONE);
            this.list.listContainer.setVisibility(View.VISIBLE);
         } else {
            Log.e("123", "begin4");
            this.list.listContainer.setVisibility(View.GONE);
            Toast.makeText(this.list, "全部加载完成", Toast.LENGTH_LONG).show();
         }

      } else {
         this.list.listContainer.setVisibility(View.GONE);
         if(result != null || result.size() != 0) {
            // A first row whose name is the literal text "null" marks a search with no results,
            // and nothing is appended.
            if(((String)((HashMap)result.get(0)).get("name")).equals("null")) {
               this.list.topLayout.setVisibility(View.GONE);
               Toast.makeText(this.list, "无搜索结果", Toast.LENGTH_LONG).show();
            } else {
               this.list.pageIndex = 0;
               Log.e("123", "begin5");
               this.list.items.addAll(result);
               this.list.adapter.notifyDataSetChanged();
               this.list.topLayout.setVisibility(View.GONE);
            }
         }

      }
   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.fetchHospitals((String[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.showHospitals((ArrayList)result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      // The first load shows the full top layout; later loads show only the footer indicator.
      if(this.list.items.size() == 0) {
         this.list.topLayout.setVisibility(View.VISIBLE);
      } else {
         this.list.showLoadMore();
      }

   }
}
