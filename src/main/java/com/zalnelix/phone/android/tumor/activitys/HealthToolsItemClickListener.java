/*
 * Item-click listener for the HealthTools list that takes the tapped row as a HashMap and reads
 * its "name" entry as a String.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class HealthToolsItemClickListener implements AdapterView.OnItemClickListener  {

	public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long id)  {
		HashMap toolId = (HashMap)adapterView.getItemAtPosition(position);
		// A name value that is not a String throws ClassCastException here.
		String toolName = (String)toolId.get("name");	
	}
final HealthTools healthTools;

HealthToolsItemClickListener(HealthTools healthToolsActivity) {
	this.healthTools = healthToolsActivity;
}
}
