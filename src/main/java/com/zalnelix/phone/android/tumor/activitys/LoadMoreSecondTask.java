/*
 * Loads the next page of the second-level list from requestUrl, using the list size as the offset,
 * and appends it. onPreExecute shows the loading view. A non-empty page is added, hides the footer
 * and progress views, resets scrollState to 0 and clears firstLoad. The reset lets
 * SecondListScrollListener start exactly one more load when the bottom is next reached.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class LoadMoreSecondTask extends AsyncTask {
    final Tumor_Medicines_Second activity;
    
    LoadMoreSecondTask(Tumor_Medicines_Second activity) {
        this.activity = activity;
    }

    protected ArrayList loadPage(String... params) {
        return activity.dataManager.getMedicineList(
                activity.medicineList.size(), activity.requestUrl);
    }
    
    

    protected void showResult(ArrayList data) {
        if (data == null||data.size()==0) {
            // 说明已全部加载完成，或者请求出错
        	if(activity.medicineList.size()==0){
                activity.progressLayout.setVisibility(View.GONE);
                activity.footerLayout.setVisibility(View.VISIBLE);    
        	}else{
        		// scrollState is not reset here, so further bottom scrolls start no new requests
        		// once everything is loaded.
        		Toast.makeText(activity, "全部加载完成", Toast.LENGTH_SHORT).show();
                activity.footerLayout.setVisibility(View.GONE);
        	}
             
        }else{
        	activity.footerLayout.setVisibility(View.GONE);
            if (data != null||data.size()!=0) {
                activity.medicineList.addAll(data);
                activity.scrollState = 0;
                activity.adapter.notifyDataSetChanged();
                activity.progressLayout.setVisibility(View.GONE);
                activity.firstLoad = false;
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
        activity.showLoading();
    }

}
