/*
 * Runs a doctor search filtered by the selected province and city for a DiseaseDetail and appends
 * the rows to its list. onPreExecute, on the UI thread, sets isLoading, locks the city spinner and
 * shows the footer spinner. doInBackground queries the manager with the current selections, and
 * onPostExecute reverses each of those UI changes in appendResults.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.ArrayList;

public class LoadDiseaseMoreTask extends AsyncTask {
	final DiseaseDetail detail;
	public LoadDiseaseMoreTask(DiseaseDetail detail) {
		this.detail = detail;
	}

	protected ArrayList fetchDiseases(Void... voids) {
            return detail.manager.searchDoctors2(detail.provinceKey, (String) detail.itemData.get("name"),
            		detail.selectedProvince, detail.selectedCity, detail.listItems.size(), detail.provinces, detail.cities);
	}

	protected void appendResults(ArrayList results) {
		detail.footerView.findViewById(R.id.loading_linearLayout).setVisibility(
				View.GONE);
		if (results == null || results.size() == 0) {
			// do nothing
		} else {
			detail.listItems.addAll(results);
			detail.adapter.notifyDataSetChanged();
		}

		detail.isLoading = false;
		detail.citySpinner.setClickable(true);
		// hasMore is cleared after every run, whether or not any rows came back.
		detail.hasMore = false;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchDiseases((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		appendResults((ArrayList) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		detail.isLoading = true;
		detail.citySpinner.setClickable(false);
		detail.footerView.findViewById(R.id.loading_linearLayout).setVisibility(
				View.VISIBLE);
	}
}
