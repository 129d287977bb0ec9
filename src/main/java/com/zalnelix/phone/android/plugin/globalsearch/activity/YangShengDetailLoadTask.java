/*
 * Loads one health detail by the YangShengDetail id behind a loading dialog. onPreExecute shows
 * the dialog, the background step calls helper.getHealthDetail, and showDetail dismisses the
 * dialog before either storing the map and calling populateDetail then setLabels, or showing the
 * request error layout when the result is null.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;
import android.view.View;

class YangShengDetailLoadTask extends AsyncTask {
    final YangShengDetail detail;
    
    YangShengDetailLoadTask(YangShengDetail yangShengDetail) {
        super();
        detail = yangShengDetail;
    }
    
    protected HashMap loadDetail(Void... params) {
        return detail.helper.getHealthDetail(detail.id);
    }
    
    protected void showDetail(HashMap map) {
        super.onPostExecute(map);
        // The dialog is dismissed on both outcomes, so a failed request does not leave it on
        // screen.
        detail.loadingDialog.dismiss();
        if (map != null) {
            detail.detailData = map;
            detail.populateDetail();
            detail.setLabels();
        } else {
            ((LinearLayout) detail.findViewById(R.id.request_error_layout)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadDetail((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        showDetail((HashMap) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        detail.loadingDialog.show();
    }
}
