/*
 * Fetches the next page of evidence rows, using the number of rows already in
 * MedicalEvidence.dataList as the offset, and appends it through the list adapter. onPreExecute
 * shows the loading UI on the main thread before the fetch. A non-empty page is appended and
 * hasMore is set to false. An empty or null page shows contentRoot if nothing has been loaded yet,
 * otherwise a toast saying everything is loaded.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

class LoadMoreEvidenceTask extends AsyncTask<String, Object, ArrayList<Map<String, String>>> {
   final MedicalEvidence activity;

   LoadMoreEvidenceTask(MedicalEvidence activity) {
      this.activity = activity;
   }

   protected ArrayList<Map<String, String>> loadMoreEvidence(String... params) {
      // dataList.size() is the offset, so with 20 rows loaded the request starts at row 20; the
      // size is read on the worker thread.
      return this.activity.dataManager.getEvidenceList(activity.dataList.size(), this.activity.listUrl);
   }

   protected void showMoreEvidence(ArrayList<Map<String, String>> result) {
      if (result != null && result.size() != 0) {
         this.activity.contentRoot.setVisibility(View.GONE);
         if (result != null || result.size() != 0) {
            activity.dataList.addAll(result);
            this.activity.listAdapter.notifyDataSetChanged();
            this.activity.container.setVisibility(View.GONE);
            this.activity.hasMore = false;
         }
      } else if (activity.dataList.size() == 0) {
         this.activity.container.setVisibility(View.GONE);
         this.activity.contentRoot.setVisibility(View.VISIBLE);
      } else {
         Toast.makeText(this.activity, "全部加载完成", Toast.LENGTH_SHORT).show();
         this.activity.contentRoot.setVisibility(View.GONE);
      }
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      activity.showLoading();
   }

   @Override
   protected ArrayList<Map<String, String>> doInBackground(String... params) {
      return this.loadMoreEvidence(params);
   }

   @Override
   protected void onPostExecute(ArrayList<Map<String, String>> result) {
      this.showMoreEvidence(result);
   }
}
