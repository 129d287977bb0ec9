/*
 * Fetches one page of doctor favorites on AsyncTask's worker thread and returns it to the
 * ListLoadTask that created this task. doInBackground passes the index and LIST_PAGE_SIZE (10) to
 * DataStore.getItems. onPostExecute forwards the list on the UI thread.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;

class DoctorFavTask extends AsyncTask {

	final ListLoadTask loader;

	DoctorFavTask(ListLoadTask loader) {
		this.loader = loader;
	}

	protected ArrayList loadFavorites(Object... params) {

		ArrayList results = null;
		// execute must receive exactly an Integer and then a DataStore; any other count gives
		// null.
		if (params.length == 2) {
			int index = (Integer) params[0];
			DataStore dataStore = (DataStore) params[1];
			results = dataStore.getItems(index, LoginCallback.LIST_PAGE_SIZE);
		}
		return results;

	}

	protected void deliverResult(ArrayList results) {

		super.onPostExecute(results);

		if (results != null && results.size() >= 0) {
			int size = results.size();

			HashMap map = null;
			for (int index = 0; index < size; index++) {
				map = (HashMap) results.get(index);
			}
		}
		this.loader.onDataLoaded(results);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadFavorites(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((ArrayList) result);
	}

}
