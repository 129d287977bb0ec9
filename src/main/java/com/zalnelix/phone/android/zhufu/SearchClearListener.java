/*
 * Empties the search box when the clear control is clicked. KeywordSuggestAdapter reads this box
 * for its highlight, so rows drawn afterwards use an empty prefix.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

class SearchClearListener implements OnClickListener {

    final SearchAcitivty searchActivity;

    /**
     * Constructor.
     *
     * @param searchActivity
     */
    SearchClearListener(SearchAcitivty searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void onClick(View v) {
        searchActivity.searchText.setText("");
    }

}
