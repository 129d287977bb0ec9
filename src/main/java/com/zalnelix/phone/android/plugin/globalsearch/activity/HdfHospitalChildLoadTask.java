/*
 * Fetches department data for a hospital detail screen's expandable list off the main thread, then
 * merges it into the activity's groupList and childList on the main thread. Each loaded group gets
 * a one-item child list whose name is loadingText, and a later "second" run replaces that list
 * with the real children. The fields type and groupIdx carry the mode and the group index from
 * doInBackground to onPostExecute.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class HdfHospitalChildLoadTask extends AsyncTask<String, Void, ArrayList<HashMap<String, String>>> {

	String type;

	int groupIdx;

	final HdfHospitalDetail detail;

	HdfHospitalChildLoadTask(HdfHospitalDetail detail) {
		this.detail = detail;
	}

	/**
	 * "first" loads the department groups, "second" loads the children of the
	 * group whose index is given as second parameter.
	 */
	@Override
	protected ArrayList<HashMap<String, String>> doInBackground(String... params) {
		// With no parameters or an empty first one, null is returned, and onPostExecute changes
		// nothing.
		if (params.length != 0 && !"".equals(params[0])) {
			type = params[0];
			if ("first".equals(type)) {
				System.out.println("1111111111111111111111111111" + detail.detailData.get("id"));
				return detail.searchManager
						.getFirstDepartmentsByHospital(detail.detailData.get("id").toString());
			} else if ("second".equals(type)) {
				// params[1] must be a decimal group index; the search manager is given that
				// group's name, not its index.
				groupIdx = Integer.parseInt(params[1]);
				Log.i("HdfHospitalDetail",
						groupIdx + "");
				return detail.searchManager.getDepartmentsByHospital(
						detail.detailData.get("id").toString(),
						(String) ((HashMap) detail.groupList.get(groupIdx)).get("name"));
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(ArrayList<HashMap<String, String>> result) {
		super.onPostExecute(result);
		// An empty or null result leaves the loadingText placeholders as they are, so tapping the
		// group again starts another load.
		if (result != null && result.size() != 0) {
			if ("first".equals(type)) {
				detail.groupList.addAll(result);
				int size = result.size();
				for (int i = 0; i < size; i++) {
					HashMap<String, String> groupItem = new HashMap<String, String>();
					ArrayList<HashMap<String, String>> childList = new ArrayList<HashMap<String, String>>();
					groupItem.put("name", detail.loadingText);
					childList.add(groupItem);
					detail.childList.add(childList);
				}
				detail.expandableAdapter
						.notifyDataSetChanged();
				detail.expandableList
						.setVisibility(View.VISIBLE);
			}else if ("second".equals(type)) {
				((ArrayList) detail.childList.get(
						groupIdx)).clear();
				((ArrayList) detail.childList.get(
						groupIdx)).addAll(result);
				detail.expandableAdapter
						.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
