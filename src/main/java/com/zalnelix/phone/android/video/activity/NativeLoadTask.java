/*
 * Loads every stored download record off the main thread and appends the records to the local
 * video list. doInBackground forwards to loadList and onPostExecute forwards to showResult, so the
 * raw AsyncTask methods only cast between Object and the typed lists.
 */
package com.zalnelix.phone.android.video.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class NativeLoadTask extends AsyncTask{
    final VideoNativeActivity activity;
    NativeLoadTask(VideoNativeActivity activity){
        this.activity = activity;
    }
    protected ArrayList<HashMap<String,Object>> loadList(String... params){
        return this.activity.dataManager.getAllRecords();
    }
    protected void showResult(ArrayList<HashMap<String,Object>> result){
        this.activity.progressLayout.setVisibility(View.GONE);
        this.activity.emptyLayout.setVisibility(View.GONE);
        // Results are added to the existing items rather than replacing them. The empty view
        // appears only when nothing came back and the list was already empty.
        if ((result != null) && (result.size() != 0)){
            this.activity.items.addAll(result);
            this.activity.adapter.notifyDataSetChanged();
        }else if (this.activity.items.size() == 0){
            activity.emptyLayout.setVisibility(View.VISIBLE);
        }
        super.onPostExecute(result);

    }
    @Override
    protected Object doInBackground(Object[] params) {
        return loadList((String[])params);
    }
    @Override
    protected void onPostExecute(Object result){
        showResult((ArrayList<HashMap<String,Object>>)result);
    }
}
