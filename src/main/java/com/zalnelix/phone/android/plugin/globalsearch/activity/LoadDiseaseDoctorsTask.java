/*
 * Loads more doctors for the disease held in a DiseaseDetail and appends them to that screen's
 * list. onPreExecute runs on the UI thread to set isLoading and show the footer spinner.
 * doInBackground queries the manager off the UI thread, and onPostExecute passes the result to
 * appendResults.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.ArrayList;

public class LoadDiseaseDoctorsTask extends AsyncTask {
	final DiseaseDetail detail;
	public LoadDiseaseDoctorsTask(DiseaseDetail detail) {
		this.detail = detail;
	}

	protected ArrayList fetchDiseases(Void... voids) {

		return detail.manager.getDoctorsByDisease((String) detail.itemData.get("name"), detail.listItems.size());
	}

	protected void appendResults(ArrayList results) {
		detail.footerView.findViewById(R.id.loading_linearLayout).setVisibility(
				View.GONE);
		// Null and empty results are handled the same way: the list is left as it is, and only the
		// spinner and the flag are reset.
		if (results == null || results.size() == 0) {

		} else {
			detail.listItems.addAll(results);
			detail.adapter.notifyDataSetChanged();
		}
		detail.isLoading = false;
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
		detail.footerView.findViewById(R.id.loading_linearLayout).setVisibility(
				View.VISIBLE);
	}
}
