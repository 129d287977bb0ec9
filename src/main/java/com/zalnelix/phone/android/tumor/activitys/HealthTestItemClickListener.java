/*
 * On a tap in the HealthTest list, reads the row map's "name" entry and opens the views ListView
 * activity, passing that name as the "type" extra.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.tumor.views.ListView;

import java.util.HashMap;

class HealthTestItemClickListener implements AdapterView.OnItemClickListener  {

	public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long id)  {
		HashMap toolId = (HashMap)adapterView.getItemAtPosition(position);
		String toolName = (String)toolId.get("name");
		// The intent is kept in the activity's intent field and replaces any earlier one.
		healthTest.intent = new Intent(healthTest, ListView.class);
		healthTest.intent.putExtra("type", toolName); 
		healthTest.startActivity(healthTest.intent);		
	}
final HealthTest healthTest;

HealthTestItemClickListener(HealthTest healthTestActivity) {
	this.healthTest = healthTestActivity;
}
}
