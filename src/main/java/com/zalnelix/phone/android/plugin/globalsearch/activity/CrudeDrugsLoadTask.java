/*
 * Fetches one page of herb search results in the background and merges it into the shared
 * CrudeDrugsSearchResult activity. onPreExecute shows the full loading layout for the first page,
 * or the footer spinner for later pages. doInBackground calls searchHerbs with the saved name and
 * type and the current result count. onPostExecute appends the page, refreshes the adapter and
 * sets hasMore, which the scroll listener reads.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

class CrudeDrugsLoadTask extends AsyncTask<Void, Void, ArrayList> {
    final CrudeDrugsSearchResult result;

    CrudeDrugsLoadTask(CrudeDrugsSearchResult result) {
        this.result = result;
    }

    protected ArrayList fetchResults(Void... params) {
        // The third argument is the number of rows already held. It is 0 on the first load, and 20
        // after one 20-row page, since showResults appends each page to results.
        return result.manager.searchHerbs(
                (String) result.searchParams.get("name"),
                (String) result.searchParams.get("type"), result.results.size());
    }

    protected void showResults(ArrayList searchResult) {
        result.showLoadMore();
        result.setVisibilityIfNotNull(result.loadingLayout, View.GONE);
        // Any non-empty page sets hasMore to true. An empty page clears it and shows the error
        // view only when there are no results at all.
        if (searchResult != null && searchResult.size() != 0) {
            result.errorLayout.setVisibility(View.GONE);
            // Rows are appended, not replaced, so results.size() keeps growing and feeds the next
            // request's count.
            result.results.addAll(searchResult);
            result.resultAdapter.notifyDataSetChanged();
            result.setVisibilityIfNotNull(result.resultList, View.VISIBLE);
            if (searchResult != null && searchResult.size() != 0) {
                result.hasMore = true;
            } else {
                result.hasMore = false;
            }
        } else {
            result.hasMore = false;
            if (result.results.size() == 0) {
                result.errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

	@Override
	protected ArrayList doInBackground(Void... params) {
		return fetchResults(params);
	}

	@Override
	protected void onPostExecute(ArrayList  result) {
		showResults(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// An empty result list means this is the first load, so the whole-screen loading layout is
		// used instead of the footer spinner.
		if (result.results.size() == 0) {
            result.loadingLayout.setVisibility(View.VISIBLE);
        } else {
            result.showLoading();
        }
	};
    

}
