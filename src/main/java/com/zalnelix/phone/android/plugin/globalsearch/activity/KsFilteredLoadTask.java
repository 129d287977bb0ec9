/*
 * Appends a page of filtered department results to the KsIndex second list, using province level,
 * the default province and city and the first province and city lists. onPreExecute sets
 * loadingGroups, disables firstCitySpinner and shows the footer spinner; doInBackground calls
 * searchDepartments with the current second-list size as offset; onLoadMoreDone appends any rows
 * and undoes those locks.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.ArrayList;
import android.view.View;

public class KsFilteredLoadTask extends AsyncTask {
    final KsIndex index;
    
    public KsFilteredLoadTask(KsIndex ksIndex) {
        index = ksIndex;
    }

    protected ArrayList loadMore(Void... params) {
        return index.searchManager.searchDepartments(index.provinceLevel2, (String) index.data.get("name"), index.defaultProvince2, index.defaultCity2,
                index.secondListItems.size(), index.firstProvinces, index.firstCities);
    }
    
    protected void onLoadMoreDone(ArrayList result) {
        index.secondFooter.findViewById(R.id.loading_linearLayout).setVisibility(View.GONE);
        if (result != null && result.size() != 0) {
            index.secondListItems.addAll(result);
            index.secondListAdapter.notifyDataSetChanged();
        }
        index.loadingGroups = false;
        index.firstCitySpinner.setClickable(true);
        // spinnerReady2 is cleared after every load, including a null or empty result.
        index.spinnerReady2 = false;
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
        index.loadingGroups = true;
        index.firstCitySpinner.setClickable(false);
        index.secondFooter.findViewById(R.id.loading_linearLayout).setVisibility(View.VISIBLE);
    }
}
