/*
 * Loads one health profile in the background and fills Health_Profile_Detail's views with it.
 * doInBackground fetches a map through the detail's request object using detail.url. onPostExecute
 * then either reveals the content layout and copies each map entry into its TextView, or, when the
 * map is null, hides the loader and shows the error layout. On success it also keeps the map on
 * the detail and builds the delete and add-surgery URLs from the profile's "id" entry, so those
 * two URLs are filled only after a successful load.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

class HealthDetailTask extends AsyncTask<String, String, HashMap> {
    final Health_Profile_Detail detail;

    HealthDetailTask(Health_Profile_Detail detail) {
        this.detail = detail;
    }

    /**
     * The contents arguments are ignored; the address comes only from detail.url, which must be
     * set before execute().
     */
    protected HashMap fetchDetail(String... contents) {
        Log.e("URL", detail.url);
        HashMap typedata = detail.centerRequset.Health_detai_List(detail.url);
        return typedata;
    }

    protected void showDetail(HashMap result) {
        HashMap typedata = result;
        if (typedata != null) {
            detail.relativelayout.setVisibility(View.VISIBLE);
            detail.loading_layout.setVisibility(View.GONE);
            detail.request_error_layout.setVisibility(View.GONE);
            detail.typedata = typedata;
            // The "id" entry is cast to String, so a value of another type throws
            // ClassCastException. A missing id leaves the URL ending in "id=null".
            detail.del_url = "http://api.example/user_center.php?mod=index"
                    + "&" + "action=del_health_profile" + "&" + "id=" + (String) detail.typedata.get("id");
            detail.url3 = "http://api.example/user_center.php?mod=index"
                    + "&" + "action=add_surgery" + "&" + "id=" + (String) detail.typedata.get("id");
            // Each entry is cast to CharSequence. A missing key gives null, which setText shows as
            // empty text.
            detail.relationship_TextView.setText((CharSequence) detail.typedata.get("relationship"));
            detail.name_TextView.setText((CharSequence) detail.typedata.get("uname"));
            detail.dianhua_TextView.setText((CharSequence) detail.typedata.get("phone"));
            detail.city_TextView.setText((CharSequence) detail.typedata.get("city"));
            detail.xingbie_TextView.setText((CharSequence) detail.typedata.get("sex"));
            detail.date_TextView.setText((CharSequence) detail.typedata.get("birthday"));
            detail.urgent_name.setText((CharSequence) detail.typedata.get("urgent_name"));
            detail.urgent_phone.setText((CharSequence) detail.typedata.get("urgent_phone"));
            detail.shengao_TextView.setText((CharSequence) detail.typedata.get("height"));
            detail.tizhong_TextView.setText((CharSequence) detail.typedata.get("body_weight"));
            detail.yaowei_TextView.setText((CharSequence) detail.typedata.get("waistline"));
            detail.xuexing_TextView.setText((CharSequence) detail.typedata.get("blood"));
            detail.canji_TextView.setText((CharSequence) detail.typedata.get("disability"));
            detail.guomin_TextView.setText((CharSequence) detail.typedata.get("allergy"));
            detail.baolu_TextView.setText((CharSequence) detail.typedata.get("exposure_history"));
            detail.yiliao_TextView.setText((CharSequence) detail.typedata.get("medical_care"));
        } else {
            // On failure, typedata and both URLs keep whatever values they held before this task
            // ran.
            detail.loading_layout.setVisibility(View.GONE);
            detail.request_error_layout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected HashMap doInBackground(String... contents) {
        return fetchDetail(contents);
    }

    @Override
    protected void onPostExecute(HashMap result) {
        showDetail(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
