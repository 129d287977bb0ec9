/*
 * Keeps the search screen's two buttons in step with the keyword field. After every edit it reads
 * the whole text, then sets the search button's enabled state and the clear button's visibility on
 * the activity it was given.
 */
package com.zalnelix.phone.android.zhufu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalnelix.phone.android.util.StringUtils;

/**
 * Enables the search button while the keyword has text, and shows the clear button while it is
 * not empty.
 */
class SearchTextWatcher implements TextWatcher {

	final SearchAcitivty activity;

	SearchTextWatcher(SearchAcitivty activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Search depends on StringUtils.hasText, while the clear button below depends only on
		// length, so text made only of spaces can show clear without enabling search.
		activity.btnSearch.setEnabled(StringUtils.hasText(s.toString(), false));
		activity.btnClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
