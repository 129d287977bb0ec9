/*
 * Handles a tap on the last criterion list of the Breast_Cancer screen. The tapped item's
 * "index_22_name" value, with spaces removed, becomes the fifth selection. If all five selections
 * pass the check, TNM_Result is opened with each selection stored under the matching tab title and
 * the tumour name under "name". Otherwise a prompt to finish the choices is shown.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.HashMap;

class ResultItemClickListener implements AdapterView.OnItemClickListener {

	final Breast_Cancer activity;

	ResultItemClickListener(Breast_Cancer activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		HashMap map = (HashMap) parent.getItemAtPosition(position);

		// The item must be a HashMap that holds this key; a missing key makes replace throw
		// NullPointerException.
		activity.extraText5 = ((String) map.get("index_22_name")).replace(" ", "");

		if (activity.extraText1 != "" && activity.extraText2 != "" && activity.extraText3 != ""
				&& activity.extraText4 != "" && activity.extraText5 != "") {
			Intent intent = new Intent(activity, TNM_Result.class);
			// tabTitles needs at least five entries, one key per selection.
			intent.putExtra(activity.tabTitles[0], activity.extraText1);
			intent.putExtra(activity.tabTitles[1], activity.extraText2);
			intent.putExtra(activity.tabTitles[2], activity.extraText3);
			intent.putExtra(activity.tabTitles[3], activity.extraText4);
			intent.putExtra(activity.tabTitles[4], activity.extraText5);
			intent.putExtra("name", activity.tumorName);
			activity.startActivity(intent);
		} else {
			Toast.makeText(activity, "您还有选项未完成,请完善!", Toast.LENGTH_SHORT).show();
		}
	}
	
}
