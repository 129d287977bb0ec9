/*
 * Loads a wiki entry for activity.wikiId off the UI thread. The loading dialog stays up from
 * onPreExecute until showWikiDetail finishes. A non-null map is stored as wikiData and passed to
 * showWikiData, and null shows the request error layout.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;

class WikiDetailTask extends AsyncTask {
  final WikiDetailActivity activity;

  WikiDetailTask(final WikiDetailActivity activity) {
    this.activity = activity;
  }

  protected HashMap queryWikiDetail(final Void... params) {
    return activity.helper.getWikiDetail(activity.wikiId);
  }

  protected void showWikiDetail(final HashMap result) {
    super.onPostExecute(result);
    if (result != null) {
      // Any non-null map, even an empty one, takes this success path.
      activity.wikiData = result;
      activity.showWikiData(activity.wikiData);
    } else {
      activity.findViewById(R.id.request_error_layout).setVisibility(
          View.VISIBLE);
    }
    // The dialog is dismissed only after the content or error layout has been set, on both paths.
    activity.loadingDialog.dismiss();
  }

  @Override
  protected Object doInBackground(final Object... params) {
    return queryWikiDetail((Void[]) params);
  }

  @Override
  protected void onPostExecute(final Object result) {
    showWikiDetail((HashMap) result);
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    activity.loadingDialog.show();
  }
}
