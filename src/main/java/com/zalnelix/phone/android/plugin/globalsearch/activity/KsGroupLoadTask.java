/*
 * Fills the KsIndex expandable list in two stages chosen by the first string parameter. "first"
 * fetches disease statistics for firstName and secondName as the groups and gives each group one
 * child holding loadingText; "second" fetches the disease list for one group and swaps it in for
 * that placeholder. action and groupIndex are saved in the background step and read again in
 * onPostExecute on the UI thread, so each task instance serves one request.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.util.Log;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.ArrayList;
import java.util.HashMap;
import android.view.View;

class KsGroupLoadTask extends AsyncTask {
    final KsIndex index;
    String action;
    int groupIndex;
    
    KsGroupLoadTask(KsIndex ksIndex) {
        index = ksIndex;
    }
    
    protected ArrayList loadGroups(String... params) {
        // No parameter or an empty action gives null, which onGroupsLoaded treats as nothing to
        // show.
        if (params.length == 0 || "".equals(params[0])) {
            return null;
        }
        action = params[0];
        if ("first".equals(action)) {
            return index.searchManager.getDiseaseStatistics(index.firstName, index.secondName);
        }
        if ("second".equals(action)) {
            // params[1] must be a decimal group position; for example "3" loads the children of
            // groupItems.get(3) by its name.
            groupIndex = Integer.parseInt(params[1]);
            Log.i("KsIndex", new StringBuilder(String.valueOf(groupIndex)).toString());
            return index.searchManager.getDiseaseList(index.firstName, index.secondName, (String) ((HashMap)index.groupItems.get(groupIndex)).get("name"));
        }
        return null;
    }
    
    protected void onGroupsLoaded(ArrayList groups) {
        super.onPostExecute(groups);
        index.expandableFooter.findViewById(R.id.loading_linearLayout).setVisibility(View.GONE);
        // An empty result leaves the placeholder child in place, so tapping that group again
        // starts another load.
        if (groups == null || groups.size() == 0) {
            return;
        }
        if ("first".equals(action)) {
            // loadingFirst stops later tasks from showing the footer spinner in onPreExecute.
            index.loadingFirst = true;
            index.groupItems.addAll(groups);
            int count = groups.size();
            // each group starts with a single loading placeholder child
            for (int i = 0; i < count; i++) {
                HashMap<String, String> group = new HashMap<String, String>();
                ArrayList<HashMap<String, String>> child = new ArrayList<>();
                group.put("name", index.loadingText);
                child.add(group);
                index.childItems.add(child);
            }
            index.expandableAdapter.notifyDataSetChanged();
            index.expandableList.setVisibility(View.VISIBLE);
        } else if ("second".equals(action)) {
            ((ArrayList) index.childItems.get(groupIndex)).clear();
            ((ArrayList) index.childItems.get(groupIndex)).addAll(groups);
            index.expandableAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadGroups((String[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onGroupsLoaded((ArrayList) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!index.loadingFirst) {
            index.expandableFooter.findViewById(R.id.loading_linearLayout).setVisibility(View.VISIBLE);
        }
    }
}
