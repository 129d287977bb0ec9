/*
 * Routes taps in the KsSearchResult list: a data row opens KsIndex with the row map plus its
 * first_name and second_name, and a row without a map fetches the next page unless the progress
 * bar is already visible.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import java.util.HashMap;

class KsSearchResultClickListener implements AdapterView.OnItemClickListener {
    final KsSearchResult result;
    private final ProgressBar progressBar;

    KsSearchResultClickListener(KsSearchResult ksSearchResult, ProgressBar progressBar2) {
        result = ksSearchResult;
        progressBar = progressBar2;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        HashMap tag = (HashMap)parent.getItemAtPosition(position);
        if (tag == null) {
            // A visible progress bar marks a load in progress, so a repeated tap does not start a
            // duplicate task.
            if (progressBar.getVisibility() != View.VISIBLE) {
                new KsSearchResultLoadTask(result).execute(new Void[0]);
                return;
            }
            return;
        }
        Intent intent = new Intent(result, KsIndex.class);
        intent.putExtra("data", tag);
        intent.putExtra("first_name", (String) tag.get("first_name"));
        intent.putExtra("second_name", (String) tag.get("second_name"));
        result.startActivity(intent);
    }
}
