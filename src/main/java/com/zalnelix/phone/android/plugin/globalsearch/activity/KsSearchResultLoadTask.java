/*
 * Pages department search results into KsSearchResult: onPreExecute switches the footer to
 * loading, doInBackground calls searchDepartments with the search name and the current row count
 * as offset, and onLoadMoreDone restores the footer, hides the loading layout, shows the list and
 * appends any rows.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;

import java.util.ArrayList;

public class KsSearchResultLoadTask extends AsyncTask {
    final KsSearchResult result;
    
    public KsSearchResultLoadTask(KsSearchResult ksSearchResult) {
        result = ksSearchResult;
    }

    protected ArrayList loadMore(Void... params) {
        return result.searchManager.searchDepartments((String) result.searchData.get("name"), result.resultItems.size());
    }
    
    protected void onLoadMoreDone(ArrayList list) {
        result.showFooterIdle();
        // 8 and 0 are View.GONE and View.VISIBLE.
        result.setVisibilityIfNotNull(result.loadingLayout, 8);
        result.setVisibilityIfNotNull(result.resultList, 0);
        if (list != null && list.size() != 0) {
            result.resultItems.addAll(list);
            result.resultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadMore((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onLoadMoreDone((ArrayList) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        result.showFooterLoading();
    }
}
