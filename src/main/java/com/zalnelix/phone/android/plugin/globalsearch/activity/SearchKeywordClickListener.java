/*
 * Click handler bound to one keyword at construction; each click asks the activity to open more
 * results for that fixed keyword.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

class SearchKeywordClickListener implements View.OnClickListener {

    final GlobalSearchActivity activity;
    private final String keyword;

    SearchKeywordClickListener(GlobalSearchActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        activity.openMoreResults(keyword);
    }
}
