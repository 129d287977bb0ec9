/*
 * Loads the next page of doctors for the KsIndex department named in data into the second list.
 * The current second-list size is the offset, so with 20 rows shown the request starts at 20.
 * loadingGroups is true from onPreExecute until the result is applied, and the footer spinner
 * shows for that time.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.ArrayList;
import android.view.View;

public class KsKeywordLoadTask extends AsyncTask {
    final KsIndex index;
    
    public KsKeywordLoadTask(KsIndex ksIndex) {
        index = ksIndex;
    }

    protected ArrayList loadMore(Void... params) {
        return index.searchManager.getDoctorsByDepartment((String) index.data.get("name"), index.secondListItems.size());
    }
    
    protected void onLoadMoreDone(ArrayList result) {
        index.secondFooter.findViewById(R.id.loading_linearLayout).setVisibility(View.GONE);
        // A null or empty page leaves the list as it was.
        if (result != null && result.size() != 0) {
            index.secondListItems.addAll(result);
            index.secondListAdapter.notifyDataSetChanged();
        }
        index.loadingGroups = false;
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
        index.secondFooter.findViewById(R.id.loading_linearLayout).setVisibility(View.VISIBLE);
    }
}
