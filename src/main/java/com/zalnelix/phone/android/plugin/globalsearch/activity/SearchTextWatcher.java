/*
 * Drives keyword suggestions as the user types. Before each edit it cancels any running
 * RelativeKeywordTask and swaps the search button for a progress indicator. After the edit it
 * starts a new task with the full current text and stores it on the activity, so that the next
 * edit can cancel it.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final GlobalSearchIndexActivity parent;
	
	SearchTextWatcher(GlobalSearchIndexActivity aty) {
		parent = aty;
	}

	public void afterTextChanged(Editable s) {
		parent.searchHistory = new RelativeKeywordTask(parent);
		parent.searchHistory.execute(new String[] { parent.searchInput.getText().toString() });
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// A task that finished normally is not marked cancelled, so cancel may be called on a
		// completed task, where it has no effect.
		if(parent.searchHistory != null && !parent.searchHistory.isCancelled()) 
			parent.searchHistory.cancel(true);
		parent.searchButton.setVisibility(View.GONE);
		parent.searchProgress.setVisibility(View.VISIBLE);
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
