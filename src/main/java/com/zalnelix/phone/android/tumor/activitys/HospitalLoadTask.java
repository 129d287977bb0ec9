/*
 * Loads the next batch of hospitals for the activity's province and city in the background and
 * merges it into the shared items list. onPreExecute picks the indicator: topLayout for the first
 * load, the load-more footer otherwise. showHospitals hides the footer, then shows an empty state,
 * an all-loaded toast or the appended batch.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class HospitalLoadTask extends AsyncTask{

	final HospitalList activity;
	HospitalLoadTask(HospitalList activity){
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	protected ArrayList queryHospitals(String... params){
		// The count of items already loaded is passed as the third argument, so it grows with each
		// appended batch.
		return activity.appContext.getHospitalList(activity.province, activity.city, activity.items.size());
	}
	@SuppressWarnings("unchecked")
	protected void showHospitals(ArrayList result){
		activity.hideLoadMore();
        if(result == null || result.size() == 0){
        	// Example: an empty first load leaves listContainer visible and skips the append block
        	// below; an empty later batch returns early and leaves items unchanged.
        	if(activity.items.size() == 0){
        		activity.listContainer.setVisibility(View.VISIBLE);
        		activity.topLayout.setVisibility(View.GONE);
        	}else{
        		activity.listContainer.setVisibility(View.GONE);
        		Toast.makeText(activity, "全部加载完成", Toast.LENGTH_LONG).show();
        		return;
        	}
        }else activity.listContainer.setVisibility(View.GONE);
        if(result != null && result.size() != 0){
	        activity.items.addAll(result);
	        activity.adapter.notifyDataSetChanged();
	        activity.pageIndex = 0;
	        activity.topLayout.setVisibility(View.GONE);
        }
	}


	
	@SuppressWarnings("unchecked")
	@Override
	protected Object doInBackground(Object... params) {
		return queryHospitals((String[])params);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPostExecute(Object result) {
		showHospitals((ArrayList)result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
        if (activity.items.size() == 0) {
                activity.topLayout.setVisibility(View.VISIBLE);
        } else {
                activity.showLoadMore();
        }
	}
}
