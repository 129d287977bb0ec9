/*
 * Loads the group rows of the shiti list on a worker thread and fills shitiGroups and
 * shitiChildren on the main thread. The two lists are kept parallel: every group added gets a
 * child list at the same index holding one placeholder named loadingText.
 * SolidTumorGroupClickListener and SolidTumorChildClickListener read that placeholder to decide
 * whether a group still needs loading.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class SolidTumorLoadTask extends AsyncTask {
    final CureSchemeActivity activity;

    SolidTumorLoadTask(CureSchemeActivity curescheme) {
        super();
        activity = curescheme;
    }

    protected ArrayList<HashMap<String, Object>> loadSolidTumorTypes(String... params) {
        ArrayList<HashMap<String, Object>> data = activity.dataUtil.getSecondLevelPrograms(params[0]);
        return data;
    }

    protected void showSolidTumorTypes(ArrayList<HashMap<String, Object>> data) {
        // With a null or empty result, contentLayout is shown only if shitiGroups is still empty;
        // groups already loaded keep it hidden.
        activity.headerLayout.setVisibility(View.GONE);
        if ((data == null || data.size() == 0)) {
            if (activity.shitiGroups.size() == 0) {
                activity.contentLayout.setVisibility(View.VISIBLE);
            } else {
                activity.contentLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (data == null || data.size() == 0) {
            return;
        } else {
            activity.contentLayout.setVisibility(View.GONE);
        }
        // Groups are appended rather than replaced. CureSchemeTabChangeListener starts this task
        // only while shitiGroups is null or empty, which prevents duplicate groups.
        activity.shitiGroups.addAll(data);
        // Each group gets a single placeholder child until its children are loaded
        for (int i = 0, n = data.size(); i < n; i++) {
            HashMap<String, Object> child = new HashMap<String, Object>();
            ArrayList<HashMap<String, Object>> ch = new ArrayList<HashMap<String, Object>>();
            child.put("name", activity.loadingText);
            ch.add(child);
            activity.shitiChildren.add(ch);
        }
        activity.shitiAdapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        // The cast holds because the tab listener passes a String array holding the first-level
        // label.
        return loadSolidTumorTypes((String[]) aobj);
    }

    @Override
    protected void onPostExecute(Object result) {
        showSolidTumorTypes((ArrayList<HashMap<String, Object>>) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
