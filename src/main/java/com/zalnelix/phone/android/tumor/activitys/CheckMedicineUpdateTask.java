/*
 * Compares the server's medicine database version with the cached one and decides what the
 * medicine screen does next. doInBackground passes its strings to checkVersion, and onPostExecute
 * hands the resulting map to handleVersion on the UI thread. A differing version stores the update
 * count and server version on the activity and shows dialog 1234. Otherwise the local list is
 * loaded, or, for a "button" trigger, only a toast is shown.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

class CheckMedicineUpdateTask extends AsyncTask {
    final Tumor_Medicines activity;
    String trigger = null;
    
    CheckMedicineUpdateTask(Tumor_Medicines activity) {
        this.activity = activity;
    }

    /**
     * params must hold at least two entries: the value for checkDbUpdate and the trigger. A
     * shorter array throws ArrayIndexOutOfBoundsException on the background thread.
     */
    protected HashMap checkVersion(String... params) {
        this.trigger = params[1];
        return activity.statsManager.checkDbUpdate(params[0]);
    }

    protected void handleVersion(HashMap data) {
        // A failed request shows the network toast only when the user pressed the button.
        // Automatic checks fall back to the local database silently.
        if (data == null || data.equals("")) {
            if (trigger.equals("button")) {
                Toast.makeText(activity, "请检测网络状态", Toast.LENGTH_SHORT).show();
            } else {
                // 如果网络请求错误 不提示更新直接请求数据库
                new LoadLocalMedicinesTask(activity).execute(new String[0]);
            }
        } else {
            // These values stay on the activity because DownloadMedicinesTask later reads
            // updateCount to size the download and serverVersion to record the new version.
            activity.updateCount = (String) data.get("update_count");
            activity.serverVersion = (String) data.get("highest_version");
            Log.e("98789",activity.serverVersion);
            Log.e("98785",activity.cachedVersion);
            if (!((String) data.get("highest_version")).equals(activity.cachedVersion)) {
                activity.showDialog(1234);
                // 提示更新
            } else {
                if (trigger.equals("button")) {
                    Toast.makeText(activity, "您已是最新版本", Toast.LENGTH_SHORT).show();
                } else {
                    new LoadLocalMedicinesTask(activity).execute(new String[0]);
                }

            }
        }
        super.onPostExecute(data);

    }

    @Override
    protected Object doInBackground(Object... arg0) {
        
        return checkVersion((String[]) arg0);
    }

    @Override
    protected void onPostExecute(Object result) {
        handleVersion((HashMap) result);
    }

}
