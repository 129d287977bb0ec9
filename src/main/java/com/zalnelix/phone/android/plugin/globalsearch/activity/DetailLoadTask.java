/*
 * Loads one crude-drug detail for CrudeDrugsDetail off the main thread. onPreExecute shows the
 * activity's loading dialog, and doInBackground asks the activity's manager for the herb detail of
 * its drugId. onPostExecute dismisses the dialog, then either stores the map and builds the page
 * and share buttons, or reveals the request error layout when the result is null. The raw
 * AsyncTask overrides only cast their arguments and forward them to fetchDetail and handleResult.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;

class DetailLoadTask extends AsyncTask {

    final CrudeDrugsDetail detail;

    DetailLoadTask(CrudeDrugsDetail activity) {
        detail = activity;
    }

    protected HashMap fetchDetail(Void... params) {
        return detail.manager.getHerbDetail(detail.drugId);
    }

    protected void handleResult(HashMap result) {
        super.onPostExecute(result);
        detail.loadingDialog.dismiss();
        if(result != null){
            // Stored before showDetailPage and setupShareButtons run.
            detail.detailData = result;
            detail.showDetailPage();
            detail.setupShareButtons();
        } else {
        	LinearLayout errorLayout = (LinearLayout) detail.findViewById(R.id.request_error_layout);
        	errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        return fetchDetail((Void[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((HashMap)result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        detail.loadingDialog.show();
    }
}
