/*
 * Fetches one doctor's details through activity.manager on a background thread and applies them to
 * DaifuDetail. onPreExecute shows the loading dialog, and doInBackground passes to doLoad.
 * onPostExecute casts the result and passes it to showResult, which dismisses the dialog and
 * either stores and renders the map or shows the error layout. The raw AsyncTask overrides only
 * cast to and from the typed helpers.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;

/**
 * Loads a doctor's detail for activity.docId in the background and fills the describe layout on
 * the UI thread.
 */
class DaifuDetailLoadTask extends AsyncTask {
    final DaifuDetail activity;

    /**
     * Runs off the UI thread, so it only fetches data and touches no views.
     */
    protected HashMap doLoad(Void params[]) {
        return activity.manager.getDoctorDetail(activity.docId);
    }

    /**
     * The dialog is dismissed in both cases. A null result shows the error layout, and detailData
     * keeps its previous value.
     */
    protected void showResult(HashMap detail) {
        // Calls the base hook directly rather than onPostExecute, because onPostExecute itself
        // delegates to this method.
        super.onPostExecute(detail);
        activity.loadingDialog.dismiss();

        if (detail != null) {
            // detailData is set before rendering, so handlers that read it, such as the share
            // listener, see the loaded map.
            activity.detailData = detail;
            activity.fillDescribeItems(activity.describeLayout, detail);
        }
        else {
            LinearLayout errorLayout = (LinearLayout) activity.findViewById(R.id.request_error_layout);
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Object doInBackground(Object params[]) {
        // doLoad ignores its parameters and uses activity.docId instead.
        return doLoad((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((HashMap) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shown on the UI thread before the background fetch starts.
        activity.loadingDialog.show();
    }

    DaifuDetailLoadTask(DaifuDetail detail) {
        super();
        activity = detail;
    }
}
