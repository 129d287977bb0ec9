/*
 * Loads one symptom's detail off the UI thread and fills the SymptomDetail screen with it. The
 * loading dialog is shown before the query and dismissed when it returns. A null or empty map
 * shows the request error layout. Otherwise the map becomes favorData, which the click listeners
 * read, and the pages and share listeners are bound.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;

class SymptomDetailTask extends AsyncTask {
  final SymptomDetail detail;

  SymptomDetailTask(final SymptomDetail detail) {
    this.detail = detail;
  }

  protected HashMap queryDetail(final Void... params) {
    // Sends the symptom id together with how many items the screen already holds.
    return detail.searchManager.getDiseaseDetail(detail.symptomId, detail.items.size());
  }

  protected void showDetail(final HashMap favorData) {
    super.onPostExecute(favorData);
    detail.loadingDialog.dismiss();
    if (favorData == null || favorData.size() == 0) {
      detail.findViewById(R.id.request_error_layout).setVisibility(
          View.VISIBLE);
    } else {
      detail.viewPageLayout.setVisibility(View.VISIBLE);
      // favorData is stored before bindPages and setShareListeners run, so both can read it.
      detail.favorData = favorData;
      detail.bindPages();
      detail.setShareListeners();
    }
  }

  @Override
  protected Object doInBackground(final Object... params) {
    return queryDetail((Void[]) params);
  }

  @Override
  protected void onPostExecute(final Object favorData) {
    showDetail((HashMap) favorData);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    detail.loadingDialog.show();
  }
}
