/*
 * Runs the keyword search off the main thread and reports back to the activity. The loading layout
 * shows before the work starts, and searchIndex runs in the background with the activity's current
 * keyword. The result then leads to the error layout, to a toast plus the error layout, or to
 * showGroups with the "data" string.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

class GlobalSearchTask extends AsyncTask<Void, Void, HashMap> {

    public GlobalSearchTask(GlobalSearchActivity activity) {
        super();
        this.activity = activity;
    }

    final GlobalSearchActivity activity;

    protected HashMap fetchData(Void... arg0) {
        return activity.searchHelper.searchIndex(activity.keyword);
    }

    protected void handleResult(HashMap d) {
        super.onPostExecute(d);
        activity.loadingLayout.setVisibility(View.GONE);
        // A null result and a "code" of "2" both end on the error layout; only other codes reach
        // showGroups.
        if (d == null) {
            activity.errorLayout.setVisibility(View.VISIBLE);
        } else if (((String) d.get("code")).equals("2")) {
            Toast.makeText(activity, "请求数据为空！", Toast.LENGTH_SHORT).show();
            activity.errorLayout.setVisibility(View.VISIBLE);
        } else {
            activity.showGroups((String) (d.get("data")));
        }
    }

    @Override
    protected void onPostExecute(HashMap d) {
        handleResult(d);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected HashMap doInBackground(Void... params) {
        return fetchData(params);
    }

}
