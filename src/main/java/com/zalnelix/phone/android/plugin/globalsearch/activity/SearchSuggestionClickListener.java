/*
 * Turns a tapped suggestion into a search. The label loses its count suffix and fills the search
 * box. The search button is then clicked in code, so SearchButtonClickListener handles it exactly
 * as typed input.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

class SearchSuggestionClickListener implements AdapterView.OnItemClickListener {
	final GlobalSearchIndexActivity activity;

	SearchSuggestionClickListener(GlobalSearchIndexActivity mGlodalSearchActivity) {
		activity = mGlodalSearchActivity;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// Every label must contain " (约", as those built by RelativeKeywordTask do; otherwise
		// indexOf gives -1 and substring throws.
		String data = (String) adapterView.getItemAtPosition(position);
		// strip the " (约N条纪录)" count suffix to get the keyword
		data = data.substring(0, data.indexOf(" (约"));
		DebugLog.log("the search keyword:" + data);
		activity.searchInput.setText(data);
		activity.searchButton.performClick();
	}
}
