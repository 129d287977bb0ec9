/*
 * Loads the next page of results for a HealthInforSearch in the background and merges it into that
 * screen's list. onPreExecute shows the full-screen loading layout for the first page and the
 * footer loading state otherwise. doInBackground asks the activity for the page that starts at the
 * current item count. onPostExecute restores the footer, hides the loading layout, and then either
 * appends the items or stops paging.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.ArrayList;

class LoadMoreInforTask extends AsyncTask<String, Void, ArrayList> {

	final HealthInforSearch parent;
	LinearLayout netLayout;

	LoadMoreInforTask(HealthInforSearch aty) {
		parent = aty;
		netLayout = (LinearLayout) parent.findViewById(R.id.netsearch);
	}

	protected ArrayList fetchItems(String... params) {
		// Runs off the UI thread, and the current item count is the offset: with 20 items loaded,
		// the page starting at 20 is requested.
		return parent.loadPage(parent.items.size());
	}

	protected void showItems(ArrayList result) {
		super.onPostExecute(result);
		parent.showLoadMore();
		parent.loadingLayout.setVisibility(View.GONE);
		// An empty or null page shows the empty view and stops paging, but keeps any items already
		// loaded.
		if(result == null || result.size() == 0){
			parent.hasMore = false;
			parent.errorLayout.setVisibility(View.VISIBLE);
		}else{
			// Any non-empty page keeps paging on, so loading goes on until a page comes back empty
			// or null.
			parent.hasMore = true;
			parent.errorLayout.setVisibility(View.GONE);
			parent.items.addAll(result);
			LinearLayout layout = (LinearLayout) parent
					.findViewById(R.id.list_content);
			layout.setVisibility(View.VISIBLE);
			parent.adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected ArrayList doInBackground(String... params) {
		return fetchItems(params);
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		showItems(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// With no items yet, the whole-screen loading layout is shown in place of the footer's
		// loading state.
		if(parent.items.size() == 0)
			parent.loadingLayout.setVisibility(View.VISIBLE);
		else parent.showLoading();
		if(parent.errorLayout.getVisibility() == View.VISIBLE)
			parent.errorLayout.setVisibility(View.GONE);
	}

}
