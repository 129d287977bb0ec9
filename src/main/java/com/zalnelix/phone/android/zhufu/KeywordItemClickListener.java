/*
 * Turns a tap on a suggested keyword into a search. The keyword at the tapped position goes into
 * the search box, the share search type is checked, and the search button's click handler runs as
 * if the user had pressed it.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class KeywordItemClickListener implements OnItemClickListener {

    final SearchAcitivty searchActivity;

    /**
     * Constructor.
     *
     * @param searchActivity
     */
    KeywordItemClickListener(SearchAcitivty searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The position indexes searchActivity.keywords directly, so that list must be in the same
        // order as the list's adapter.
        String keyword = (String) searchActivity.keywords.get(position);
        searchActivity.searchText.setText(keyword);
        searchActivity.searchType.check(R.id.rbSearchShare);
        // performClick runs the button's listener at once. It therefore sees the text and search
        // type that were just set.
        searchActivity.btnSearch.performClick();
    }

}
