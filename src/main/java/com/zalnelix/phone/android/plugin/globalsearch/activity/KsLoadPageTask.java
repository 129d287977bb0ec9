/*
 * Unfiltered variant of the first-list page load: it queries hospitals by the data name with the
 * current first-list size as offset and appends any rows it gets. It uses the same loadingSecond
 * flag and first footer as KsLoadMoreTask, so while either runs KsScrollListener starts no further
 * load.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.ArrayList;
import android.view.View;

public class KsLoadPageTask extends AsyncTask {
    final KsIndex index;
    
    public KsLoadPageTask(KsIndex ksIndex) {
        index = ksIndex;
    }

    protected ArrayList loadMore(Void... params) {
        return index.searchManager.queryHospitals((String) index.data.get("name"), index.firstListItems.size());
    }
    
    protected void onLoadMoreDone(ArrayList result) {
        index.firstFooter.findViewById(R.id.loading_linearLayout).setVisibility(View.GONE);
        if (result != null && result.size() != 0) {
            index.firstListItems.addAll(result);
            index.firstListAdapter.notifyDataSetChanged();
        }
        // The flag is reset even when the page came back null or empty.
        index.loadingSecond = false;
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
        index.firstFooter.findViewById(R.id.loading_linearLayout).setVisibility(View.VISIBLE);
    }
}
