/*
 * Loads one page of recommended apps for RecommendAppList. onPreExecute sets loading and shows the
 * footer, doInBackground asks queryutil for rows items starting at start, and showApps appends
 * each app to both applist and the adapter's contents before clearing loading. start grows by one
 * per appended app, so the next page begins where this one ended.
 */
package com.zalnelix.phone.android.analysis.common;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zalnelix.phone.android.analysis.bean.AppInfoAndNum;

import java.util.HashMap;
import android.view.View;

class LoadAppListTask extends AsyncTask {
    final RecommendAppList list;

    LoadAppListTask(RecommendAppList appList) {
        super();
        this.list = appList;
    }

    protected AppInfoAndNum loadApps(String... params) {
        // Runs on a worker thread; start is read here, and it changes only in showApps on the main
        // thread.
        return this.list.queryutil.queryAppList(this.list.start, this.list.rows);
    }

    protected void showApps(AppInfoAndNum result) {
        super.onPostExecute(result);
        // The footer id is looked up by name through getResid, and the footer is hidden whatever
        // the result.
        this.list.loadingview.findViewById(this.list.globalutil.getResid(this.list, "id", "loading_linearLayout")).setVisibility(View.GONE);
        // A null result counts as a failed query and shows a toast; a non-null result flagged
        // empty adds nothing and shows no toast.
        if(result != null) {
            if(!result.empty) {
                int index = 0;
                while(index < result.applist.length) {
                    // applist and contents must keep the same length and order, since
                    // AppItemClickListener indexes applist with the adapter position.
                    this.list.applist.add(result.applist[index]);
                    HashMap row = new HashMap();
                    row.put("app_img", result.applist[index].app_img);
                    row.put("app_name", result.applist[index].app_name);
                    row.put("app_des", result.applist[index].app_des);
                    this.list.contents.add(row);
                    // For example, with start at 20 and 10 apps returned, start ends at 30 for the
                    // next query.
                    ++this.list.start;
                    ++index;
                }

                Log.i("RecommendAppList", "onPostExecute contents:" + this.list.contents.toString());
                this.list.adapter.notifyDataSetChanged();
                Log.i("RecommendAppList", "onPostExecute start: " + this.list.start);
            }
        }
        else {
            Toast.makeText(this.list, "", Toast.LENGTH_SHORT).show();
        }

        // Cleared on every path so that AppListScrollListener can start the next page.
        this.list.loading = false;
    }

    protected Object doInBackground(Object[] params) {
        return this.loadApps(((String[])params));
    }

    protected void onPostExecute(Object result) {
        this.showApps(((AppInfoAndNum)result));
    }

    protected void onPreExecute() {
        super.onPreExecute();
        this.list.loading = true;
        this.list.loadingview.findViewById(this.list.globalutil.getResid(this.list, "id", "loading_linearLayout")).setVisibility(View.VISIBLE);
    }
}
