/*
 * Appends another page of searchDoctors results to the KsIndex first list, filtered by
 * provinceLevel, the default province and city and the second province and city lists. While it
 * runs, loadingSecond is true, secondCitySpinner cannot be clicked and the first footer spinner is
 * visible; onLoadMoreDone undoes all three and clears spinnerReady. KsScrollListener checks
 * loadingSecond before starting another load.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.ArrayList;
import android.view.View;

public class KsLoadMoreTask extends AsyncTask {
    final KsIndex index;
    
    public KsLoadMoreTask(KsIndex ksIndex) {
        index = ksIndex;
    }

    protected ArrayList loadMore(Void... params) {
        // firstListItems.size() is the offset, so with 15 rows already shown the request starts at
        // 15.
        return index.searchManager.searchDoctors(index.provinceLevel, (String) index.data.get("name"), index.defaultProvince, index.defaultCity,
                index.firstListItems.size(), index.secondProvinces, index.secondCities);
    }
    
    protected void onLoadMoreDone(ArrayList result) {
        index.firstFooter.findViewById(R.id.loading_linearLayout).setVisibility(View.GONE);
        if (result != null && result.size() != 0) {
            index.firstListItems.addAll(result);
            index.firstListAdapter.notifyDataSetChanged();
        }
        index.loadingSecond = false;
        index.secondCitySpinner.setClickable(true);
        index.spinnerReady = false;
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
        index.loadingSecond = true;
        index.secondCitySpinner.setClickable(false);
        index.firstFooter.findViewById(R.id.loading_linearLayout).setVisibility(View.VISIBLE);
    }
}
