/*
 * Drives live search suggestions for Home's search field. Before each edit the pending
 * SearchSuggestTask is cancelled, the clear image hidden and the progress bar shown; after the
 * edit a new task is started with the full field text and kept in home.searchHandler.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {

    final Home home;

    SearchTextWatcher(Home home) {
        this.home = home;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        String content = home.searchText.getText().toString();
        home.searchHandler = new SearchSuggestTask(home);
        home.searchHandler.execute(content);
    }

    @Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// The checks skip a handler that is still null on the first edit or one that is already
		// cancelled.
		if (null != home.searchHandler && !home.searchHandler.isCancelled()) {
			home.searchHandler.cancel(true);
		}
		home.clearSearchImage.setVisibility(View.GONE);
		home.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
