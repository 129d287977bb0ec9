/*
 * Reopens the search input's suggestion dropdown on a click, but only if the input already has
 * focus.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final GlobalSearchIndexActivity parent;
	
	SearchClickListener(GlobalSearchIndexActivity aty) {
		parent = aty;
	}

	@Override
	public void onClick(View v) {
		if (parent.searchInput.isFocused()) {
			parent.searchInput.showDropDown();
		}
	}

}
