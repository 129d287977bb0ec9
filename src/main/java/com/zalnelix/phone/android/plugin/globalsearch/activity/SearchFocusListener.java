/*
 * Shows the search input's suggestion dropdown as soon as a non-null view gains focus. Losing
 * focus does nothing.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

class SearchFocusListener implements View.OnFocusChangeListener {
	final GlobalSearchIndexActivity parent;
	
	SearchFocusListener(GlobalSearchIndexActivity aty) {
		parent = aty;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus && v != null ) {
			parent.searchInput.showDropDown();
		}
	}

}
