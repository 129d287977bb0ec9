/*
 * Loads the rows for one group in the first step's grouped list in the background, and puts them
 * into that group's slot in shitiChildren. The group index is parsed in doInBackground and read
 * again in onPostExecute. An empty result only changes which layouts are visible.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

class CureSchemeLoader extends AsyncTask<String, Void, ArrayList> {

	/**
	 * groupIndex is written in doInBackground and read in onPostExecute. AsyncTask makes fields
	 * set in the first visible in the second.
	 */
	int groupIndex;
	
	final CureSchemeActivity activity;
	
	CureSchemeLoader(CureSchemeActivity cureSchemeActivity) {
		this.activity = cureSchemeActivity;

	}
	
	protected ArrayList fetchItems(String... params) {
		// params[0] is the group position as a decimal string and params[1] goes to
		// getThirdLevelPrograms; a non-numeric value throws NumberFormatException here.
		groupIndex = Integer.parseInt(params[0]);
		// The group name is looked up from shitiGroups at the parsed index, so that index must be
		// within range.
		return activity.dataUtil.getThirdLevelPrograms(params[1], (String)activity.shitiGroups.get(groupIndex).get("name"));
	}
	
	protected void applyItems(ArrayList schemes) {
		// The header is hidden whatever the result.
		activity.headerLayout.setVisibility(View.GONE);
		// For a null or empty result, contentLayout is shown only when there are no groups at all.
		if(schemes==null||schemes.size()==0)
		{
			if(activity.shitiGroups.size()==0)
	        {
				activity.contentLayout.setVisibility(View.VISIBLE);
	        }
			else
			{
				activity.contentLayout.setVisibility(View.GONE);
			}
		} 
		else {
			activity.contentLayout.setVisibility(View.GONE);
	        if(schemes!=null||schemes.size()!=0)
	        {
	            // The group's old rows are cleared before the new ones are added, so rows loaded
	            // earlier are replaced, not added to.
	            activity.shitiChildren.get(groupIndex).clear();
	            activity.shitiChildren.get(groupIndex).addAll(schemes);
	            activity.shitiAdapter.notifyDataSetChanged();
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
