/*
 * Handles taps on JBListResult's disease list. A row whose item is null, which is the footer,
 * starts a DiseaseLoadMoreTask unless the progress bar is already visible. Any other row opens
 * DiseaseDetail with the row's map and name as extras.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import java.util.HashMap;

/**
 * Opens a disease's detail page, or loads more when the data-less footer row is tapped.
 */
class DiseaseListItemClickListener implements AdapterView.OnItemClickListener {
	final JBListResult activity;
	private final ProgressBar loadingProgressBar;

	DiseaseListItemClickListener(JBListResult diseaseListResult,
			ProgressBar progressBar) {
		activity = diseaseListResult;
		loadingProgressBar = progressBar;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		HashMap disease = (HashMap) adapterView.getItemAtPosition(position);
		if (null == disease) {
			// the footer item has no data: load the next page
			if (loadingProgressBar.getVisibility() != View.VISIBLE) {
				DiseaseLoadMoreTask loadMoreTask = new DiseaseLoadMoreTask(activity);
				loadMoreTask.execute(new Void[0]);
			}
		} else {
			Intent intent = new Intent(activity, DiseaseDetail.class);
			// The whole HashMap goes in as a Serializable extra, so its values must be
			// serializable too.
			intent.putExtra("data", disease);
			// The cast requires the "name" value to be a String or null.
			intent.putExtra("name", (String) disease.get("name"));
			activity.startActivity(intent);
		}
	}
}
