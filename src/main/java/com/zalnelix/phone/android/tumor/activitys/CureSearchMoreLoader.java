/*
 * Fetches the next page of program search results in the background and adds it to the search
 * activity's list. The loading and allLoaded flags it sets are the ones the scroll listener checks
 * before starting another load. The number of items already loaded is used as the offset.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

class CureSearchMoreLoader extends AsyncTask<String, Void, ArrayList>{

	final CureSearchActivity  activity;
	
	CureSearchMoreLoader(CureSearchActivity cureSearchActivity) {
		this.activity  = cureSearchActivity;
	}
	
	/**
	 * The execute arguments are not used. The offset is items.size(), so with 20 items loaded the
	 * call is searchPrograms(keyword, 20).
	 */
	protected ArrayList fetchMoreItems(String... params) {
		return activity.dataUtil.searchPrograms(activity.keyword,
				activity.items.size());
	}
	
	protected void appendItems(ArrayList schemes) {
		// The loading flag is cleared before anything else, so a new load can start once this one
		// finishes.
		activity.loading = false;
		activity.showLoadMore();
	    activity.headerLayout.setVisibility(View.GONE);
		// A null or empty page shows rootLayout only when nothing was loaded before. After earlier
		// pages, it sets allLoaded and shows a toast instead.
		if(schemes==null||schemes.size()==0)
		{
			// On an empty first page allLoaded stays false, so a later scroll can try again.
			if(activity.items.size()==0)
	        {
	        	activity.rootLayout.setVisibility(View.VISIBLE);
	        }
			else
			{
				activity.rootLayout.setVisibility(View.GONE);
				activity.allLoaded = true;
				Toast.makeText(activity, "全部加载完成", Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			activity.rootLayout.setVisibility(View.GONE);	
	        if(schemes!=null||schemes.size()!=0)
	        {
	        	// New rows are added after the existing ones, and the adapter is then notified.
	        	activity.items.addAll(schemes);
	        	activity.adapter.notifyDataSetChanged();
	        	activity.headerLayout.setVisibility(View.GONE);
	        }  
	    }
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// loading is set on the UI thread before the background work starts, which stops a second
		// load from starting.
		activity.loading = true;
		// The first page shows the header layout, and later pages call showLoading instead.
		if(activity.items.size() == 0){
			activity.headerLayout.setVisibility(View.VISIBLE);
		}else {
			activity.showLoading();
		}
	}
	
	@Override
	protected ArrayList doInBackground(String... params) {
		return fetchMoreItems(params);
	}
	
	@Override
	protected void onPostExecute(ArrayList result) {
		appendItems(result);
	}

}
