/*
 * Reads every stored medicine from the settings manager in the background and puts them into the
 * medicine screen's list. showLocal ends the flows begun by DownloadMedicinesTask and
 * CheckMedicineUpdateTask: it re-enables the clear button and dismisses the loading dialog if it
 * is showing.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

class LoadLocalMedicinesTask extends AsyncTask {
    final Tumor_Medicines activity;
    
    LoadLocalMedicinesTask(Tumor_Medicines activity) {
        this.activity = activity;
    }

    protected ArrayList loadLocal(String... params) {
        
    	return activity.settingsManager.loadAll();
    }

    protected void showLocal(ArrayList list) {
        activity.clearButton.setClickable(true);
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        if (list != null) {
            // The list is cleared first so this load replaces earlier rows instead of appending
            // duplicates.
            activity.medicineList.clear();
            activity.adapter.notifyDataSetChanged();
            Log.e("asdfasdf","取库完成");
        	activity.medicineList.addAll(list);
            activity.adapter.notifyDataSetChanged();
            activity.progressLayout.setVisibility(View.GONE);
        }
        // A null result hides the progress view and shows listContainer without touching the list.
        if (list == null) {
        	
            activity.progressLayout.setVisibility(View.GONE);
            activity.listContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        
        return loadLocal((String[]) arg0);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        showLocal((ArrayList) result);
    }

}
