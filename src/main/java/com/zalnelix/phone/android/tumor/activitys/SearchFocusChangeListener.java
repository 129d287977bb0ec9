/*
 * Shows the suggestion drop-down of Home's search field as soon as a non-null view gains focus;
 * losing focus does nothing.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class SearchFocusChangeListener implements View.OnFocusChangeListener {

    final Home home;

    SearchFocusChangeListener(Home home) {
        this.home = home;
    }

    @Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && v != null) {
			home.searchText.showDropDown();
		}
	}
}
