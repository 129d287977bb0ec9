/*
 * Loads the groups of the second category screen in the background. Each new group is given a
 * one-row placeholder child list. The groups and children lists stay the same length, because the
 * group and child listeners use one index for both. Each group's real rows are loaded later, when
 * it is clicked, by CureSecondLoader.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class CureSecondInitLoader extends AsyncTask<String, Void, ArrayList> {

	final CureSecondActivity activity;
	
	CureSecondInitLoader(CureSecondActivity cureSecondActivity) {
		this.activity = cureSecondActivity;
		
	}
	
	/**
	 * The three names in params go straight to getFourthLevelPrograms.
	 */
	protected ArrayList fetchInitialItems(String... params){
		return activity.dataUtil.getFourthLevelPrograms(params[0],
				params[1], params[2]);
	}
	
	
	protected void populateGroups(ArrayList schemes) {
		// The tip layout is hidden whatever the result.
		activity.tipLayout.setVisibility(View.GONE);
		// A null or empty result adds nothing and shows rootLayout only when the list has no
		// groups yet.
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
	        if(schemes!=null||schemes.size()!=0)
	        {
	            // Groups are added after the existing ones, and the placeholder loop below adds
	            // the same number of child lists. For example, 3 new groups get 3 lists, each
	            // holding one {name: loadingText} row.
	            activity.groups.addAll(schemes);
	            
	            // each group gets a placeholder child until its own items are loaded
	            int groupCount = schemes.size();
	            for (int i = 0; i <groupCount; i++) {
	      		  HashMap<String, String> map = new HashMap<String, String>();
	      		  ArrayList<HashMap<String, String>> child = new ArrayList<HashMap<String, String>>();
	      		  // A child name equal to loadingText is how the group and child click listeners
	      		  // recognise a group that has not been loaded.
	      		  map.put("name", activity.loadingText);
	      		  child.add(map);
	      		  activity.children.add(child);
	      		}	  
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
		return fetchInitialItems(params);
	}
	
	@Override
	protected void onPostExecute(ArrayList result) {
		populateGroups(result);
	}

}
