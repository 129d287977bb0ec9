/*
 * Loads the group rows of the xueye list on a worker thread and fills xueyeGroups and
 * xueyeChildren on the main thread. The two lists are kept parallel: each group added here gets a
 * child list at the same index holding one placeholder named loadingText. The click listeners use
 * that placeholder to tell unloaded groups from loaded ones.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class BloodTumorLoadTask extends AsyncTask {
    final CureSchemeActivity activity;

    BloodTumorLoadTask(CureSchemeActivity curescheme) {
        super();
        activity = curescheme;
    }

    protected ArrayList<HashMap<String, Object>> loadBloodTumorTypes(String... params) {
        ArrayList<HashMap<String, Object>> data = activity.dataUtil.getSecondLevelPrograms(params[0]);
        return data;
    }

    protected void showBloodTumorTypes(ArrayList<HashMap<String, Object>> data) {
        // With a null or empty result, contentLayout becomes visible only while xueyeGroups holds
        // nothing; if groups are already present it stays hidden and the existing rows remain.
        activity.headerLayout.setVisibility(View.GONE);
        if ((data == null || data.size() == 0)) {
            if (activity.xueyeGroups.size() == 0) {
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
        // Groups are appended, not replaced. CureSchemeTabChangeListener starts this task only
        // while xueyeGroups is null or empty, which keeps the same groups from being added twice.
        activity.xueyeGroups.addAll(data);
        // Each group gets a single placeholder child until its children are loaded
        for (int i = 0, n = data.size(); i < n; i++) {
            HashMap<String, Object> child = new HashMap<String, Object>();
            ArrayList<HashMap<String, Object>> ch = new ArrayList<HashMap<String, Object>>();
            child.put("name", activity.loadingText);
            ch.add(child);
            activity.xueyeChildren.add(ch);
        }
        activity.xueyeAdapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        // The cast holds because CureSchemeTabChangeListener passes a String array holding the
        // first-level label.
        return loadBloodTumorTypes((String[]) aobj);
    }

    @Override
    protected void onPostExecute(Object result) {
        showBloodTumorTypes((ArrayList<HashMap<String, Object>>) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
