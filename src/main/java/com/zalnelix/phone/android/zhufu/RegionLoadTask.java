/*
 * Loads one page of up to 50 regions in the background and appends them to the RegionList. The
 * request starts at the number of regions already loaded and adds the list's pid when it has one.
 * Each object in the reply's JSON array becomes a map in a task-local list. That list is appended
 * to regions on the UI thread, and the adapter is then refreshed. The task also sets hasMore,
 * which RegionScrollListener checks before asking for more.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.JsonUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class RegionLoadTask extends AsyncTask<Void, Void, Void> {

    final RegionList regionList;
    /**
     * Filled off the UI thread and added to regions only in onPostExecute, so the adapter's list
     * never changes from the background thread.
     */
    final ArrayList loaded = new ArrayList();

    /**
     * Constructor.
     *
     * @param regionList
     */
    RegionLoadTask(RegionList regionList) {
        this.regionList = regionList;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The offset is the current list size. For example, with 100 regions already shown, the
        // query asks for start=100 and rows=50.
        String url = "http://api.example"
                + "/share.php?mod=region"
                + "&start=" + regionList.regions.size()
                + "&rows=50";
        if (StringUtils.isNotEmpty(regionList.pid)) {
            url += "&pid=" + regionList.pid;
        }
        String json = HttpUtils2.get(url);
        // A failed request sets hasMore to false, which stops further paging.
        regionList.hasMore = (json != null);
        try {
            if (json != null) {
                JSONArray array = new JSONArray(json.trim());
                // Only a non-empty reply that is a multiple of 50 long means another page may
                // follow. With rows=50, a reply of 50 gives true, while 37 or 0 gives false.
                regionList.hasMore = (array.length() > 0
                        && array.length() % 50 == 0);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    loaded.add(JsonUtils.toMap(obj));
                }
            }
        } catch (JSONException e) {
            // Regions parsed before the error stay in loaded and are still appended in
            // onPostExecute.
            regionList.error("加载地区信息出错:pid=" + regionList.pid, e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        // RegionScrollListener starts no load while this notification is shown. Hiding it
        // re-enables paging.
        regionList.hideNotification();
        regionList.regions.addAll(loaded);
        regionList.adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The notification goes up before the background work starts, which keeps scroll events
        // from starting overlapping loads.
        regionList.showProgressNotification(ResourceUtils.getString(regionList, "share_tip_data_loading"));
    }

}
