/*
 * Handles taps in the YangShengSearchResult list. A row without a map starts LoadSearchResultsTask
 * unless the progress bar shows a load is running; a data row gets flag "diet", logs an analytics
 * event chosen by the search type "food" or "type" with the stored login user id, and opens
 * YangShengDetail with its id and type and from set to "re".
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.util.PreferenceUtil2;

import java.util.HashMap;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final YangShengSearchResult result;
    private final ProgressBar progressBar;
    
    SearchResultItemClickListener(YangShengSearchResult yangShengSearchResult, ProgressBar progressBar2) {
        result = yangShengSearchResult;
        progressBar = progressBar2;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        HashMap tag = (HashMap)parent.getItemAtPosition(position);
        if (tag == null) {
            // the footer row: load the next page unless a load is already running
            if (progressBar.getVisibility() != View.VISIBLE) {
                new LoadSearchResultsTask(result).execute(new Void[0]);
                return;
            }
            return;
        }
        Intent intent = new Intent(result, YangShengDetail.class);
        // The flag is written into the adapter's own row map, so the row keeps it after the detail
        // opens.
        tag.put("flag", "diet");
        // searchData must hold a type string; any other value skips logging but still opens the
        // detail.
        if (((String) result.searchData.get("type")).equals("food")) {
            EventHook.getInstance(result).sendEventMsg("养生之道-养生食谱-详细页名称记录", PreferenceUtil2.getString(result, "login_userid", ""), (String) tag.get("name"));
        } else if (((String) result.searchData.get("type")).equals("type")) {
            EventHook.getInstance(result).sendEventMsg("养生之道-养生饮食-详细页名称记录", PreferenceUtil2.getString(result, "login_userid", ""), (String) tag.get("name"));
        }
        intent.putExtra("id", (String) tag.get("id"));
        intent.putExtra("type", (String) tag.get("type"));
        intent.putExtra("from", "re");
        result.startActivity(intent);
    }
}
