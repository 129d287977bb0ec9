/*
 * Loads the child rows of one group on the second category screen, and swaps them in for that
 * group's placeholder. The group is picked by a position string sent by the group click listener.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

class CureSecondLoader extends AsyncTask<String, Void, ArrayList> {
	/**
	 * groupIndex is parsed in doInBackground and read in onPostExecute to find the list to
	 * replace.
	 */
	int groupIndex;
	
	final CureSecondActivity activity;
	
	
	CureSecondLoader(CureSecondActivity cureSecondActivity) {
		this.activity = cureSecondActivity;
		
	}
	
	protected ArrayList fetchItems(String... params) {
		// params[3] must be the group position as a decimal string, and params[0] to params[2] are
		// the three names.
		groupIndex = Integer.parseInt(params[3]);
		// The fourth argument is the group's name, taken from groups at that index.
		return activity.dataUtil.getFifthLevelPrograms(params[0],params[1],params[2],activity.groups.get(groupIndex).get("name"));
	
	}
	
	protected void applyItems(ArrayList schemes) {
		activity.tipLayout.setVisibility(View.GONE);
		// A null or empty result leaves the group's placeholder in place, so a later click on the
		// group loads it again.
		if(schemes==null||schemes.size()==0)
		{
			
			if(activity.groups.size()==0)
	        {
	        	activity.rootLayout.setVisibility(View.VISIBLE);
	        }
			else
			{
				activity.rootLayout.setVisibility(View.GONE);
			}
			
		} else {
			activity.rootLayout.setVisibility(View.GONE);
	        if(schemes!=null||schemes.size()!=0){
	            // The list is cleared and refilled in place, so groups and children keep the same
	            // size.
	            activity.children.get(groupIndex).clear();
	            activity.children.get(groupIndex).addAll(schemes);
	            activity.adapter.notifyDataSetChanged();
	        }  
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected ArrayList doInBackground(String... params) {
		return fetchItems(params);
	}
	
	@Override
	protected void onPostExecute(ArrayList result) {
		applyItems(result);
	}

}
