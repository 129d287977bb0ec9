/*
 * Loads the stored medicines for medicineName from the settings manager and shows them in the
 * second-level list. onPreExecute shows the loading view, and showData always calls showLoadMore.
 * Only a non-empty result is appended, with the adapter notified and the footer hidden. A null or
 * empty result leaves the list and footer unchanged.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

class LoadSecondTask extends AsyncTask {
    final Tumor_Medicines_Second activity;
    
    LoadSecondTask(Tumor_Medicines_Second activity) {
        this.activity = activity;
    }

    protected ArrayList loadData(String... params) {
        
        return activity.settingsManager.loadById(activity.medicineName);
    }

    protected void showData(ArrayList result) {
        activity.showLoadMore();
        if (result != null && result.size()!=0) {
            activity.medicineList.addAll(result);
            activity.adapter.notifyDataSetChanged();
            activity.footerLayout.setVisibility(View.GONE);
            
        }
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        
        return loadData((String[]) arg0);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        showData((ArrayList) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showLoading();
    }

}
