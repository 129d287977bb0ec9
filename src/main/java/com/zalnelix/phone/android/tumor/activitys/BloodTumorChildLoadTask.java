/*
 * Fetches the children of one xueye group on a worker thread, then swaps them in for that group's
 * placeholder on the main thread. The caller passes the group index as text plus a first-level
 * label. The parsed index is kept in groupIndex so that onPostExecute writes into the same group
 * that doInBackground queried.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class BloodTumorChildLoadTask extends AsyncTask {
    final CureSchemeActivity activity;
    int groupIndex;

    BloodTumorChildLoadTask(CureSchemeActivity curescheme) {
        super();
        activity = curescheme;
    }

    protected ArrayList<HashMap<String, Object>> loadBloodTumorChildren(String... params) {
        // params[0] must be a decimal integer string, for example "3" for the fourth group. Any
        // other text throws NumberFormatException on the worker thread.
        groupIndex = Integer.parseInt(params[0]);
        ArrayList<HashMap<String, Object>> data2 = activity.dataUtil.getThirdLevelPrograms(params[1], (String) ((HashMap<String, Object>) activity.xueyeGroups.get(groupIndex)).get("name"));
        return data2;
    }

    protected void showBloodTumorChildren(ArrayList<HashMap<String, Object>> data2) {
        // The header is hidden whatever the result. A null or empty result returns early and
        // leaves the group's placeholder child in place, so the group can be tapped again to
        // retry.
        activity.headerLayout.setVisibility(View.GONE);
        if ((data2 == null || data2.size() == 0)) {
            if (activity.xueyeGroups.size() == 0) {
                activity.contentLayout.setVisibility(View.VISIBLE);
            } else {
                activity.contentLayout.setVisibility(View.GONE);
            }
            return;
        }
        if (data2 == null || data2.size() == 0) {
            return;
        } else {
            activity.contentLayout.setVisibility(View.GONE);
        }
        ((ArrayList) activity.xueyeChildren.get(groupIndex)).clear();
        ((ArrayList) activity.xueyeChildren.get(groupIndex)).addAll(data2);
        // Just above, the group's child list is cleared before addAll, which replaces the
        // placeholder instead of appending after it. The adapter is notified afterwards so the
        // expanded group redraws with the real rows.
        activity.xueyeAdapter.notifyDataSetChanged();
    }

    @Override
    protected Object doInBackground(Object aobj[]) {
        // The cast holds because BloodTumorGroupClickListener calls execute with a String array of
        // index and label.
        return loadBloodTumorChildren((String[]) aobj);
    }

    @Override
    protected void onPostExecute(Object result) {
        showBloodTumorChildren((ArrayList<HashMap<String, Object>>) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
