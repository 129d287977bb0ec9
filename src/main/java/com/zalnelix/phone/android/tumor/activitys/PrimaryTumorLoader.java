/*
 * Fetches the first tab's rows in the background and, on the UI thread, appends them to the
 * activity's list or shows the error view.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

class PrimaryTumorLoader extends AsyncTask {
	final Breast_Cancer activity;

	PrimaryTumorLoader(Breast_Cancer breast_Cancer) {
		this.activity = breast_Cancer;
	}

	/**
	 * The URL is built from sheetBaseUrl plus the first tab title, so tabTitles must be set before
	 * this task runs.
	 */
	protected ArrayList fetchPrimaryPages(String... parameter) {
		return this.activity.dataManager.getTnmChildOptions1(this.activity.sheetBaseUrl + this.activity.tabTitles[0]);
	}

	/**
	 * Rows are appended, not replaced; a null result hides the loading view and shows the error
	 * view.
	 */
	protected void showPrimaryPages(ArrayList list) {
		activity.loadingLayout.setVisibility(View.GONE);
	    if (list != null) {
	        activity.primaryItems.addAll(list);
	        activity.primaryAdapter.notifyDataSetChanged();
	      } else {
		        activity.loadingLayout.setVisibility(View.GONE);
		        activity.errorLayout.setVisibility(View.VISIBLE);
		      }	}

	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because the caller passes a String array to execute.
		return this.fetchPrimaryPages((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.showPrimaryPages((ArrayList) result);
	}
}
