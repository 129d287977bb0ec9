/*
 * Fetches the next page of medicines from listUrl and appends it to the medicine screen's list. A
 * null or empty page means the end or an error. With an empty list, listContainer is shown;
 * otherwise a toast says all items are loaded and listContainer is hidden.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class LoadMoreMedicinesTask extends AsyncTask {
    final Tumor_Medicines activity;
    
    LoadMoreMedicinesTask(Tumor_Medicines activity) {
        this.activity = activity;
    }

    protected ArrayList loadPage(String... params) {
        // The offset is the current list size; with 20 rows shown, the request starts at 20.
        return activity.dataManager.getTumorMedicines(
                activity.medicineList.size(), activity.listUrl);
    }
    
    

    protected void showResult(ArrayList data) {
        // Both null and an empty page take this branch, so the else branch always has rows to
        // append.
        if (data == null||data.size()==0) {
            // 说明已全部加载完成，或者请求出错
        	if(activity.medicineList.size()==0){
        		activity.progressLayout.setVisibility(View.GONE);
                activity.listContainer.setVisibility(View.VISIBLE);
        	}else{
        		Toast.makeText(activity, "全部加载完成", Toast.LENGTH_SHORT).show();
                activity.listContainer.setVisibility(View.GONE);
        	}
           
        }else{
        	activity.listContainer.setVisibility(View.GONE);
            if (data != null||data.size()!=0) {
                activity.medicineList.addAll(data);
                activity.adapter.notifyDataSetChanged();
                activity.progressLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected Object doInBackground(Object... arg0) {
        
        return loadPage((String[]) arg0);
    }

    @Override
    protected void onPostExecute(Object result) {
        showResult((ArrayList) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

}
