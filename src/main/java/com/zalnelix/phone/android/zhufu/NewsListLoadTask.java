/*
 * Loads the news list on a background thread through ShareTabActivity.requestgetnewslist, appends
 * the result to the activity's newslistdata, refreshes its adapter and sends message 1 to
 * listhandle. A progress notification is shown before the load and hidden when it ends. A null
 * result shows a toast and leaves the list unchanged.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;
import android.os.Message;
import android.widget.Toast;

import com.zalnelix.phone.android.util.ResourceUtils;

import java.util.ArrayList;

class NewsListLoadTask extends AsyncTask {
  final ShareTabActivity activity;

  NewsListLoadTask(ShareTabActivity sharetabactivity) {
    activity = sharetabactivity;
  }

  protected ArrayList doInBackground(String as[]) {
    return activity.requestgetnewslist();
  }

  protected void onPostExecute(ArrayList arraylist) {
    super.onPostExecute(arraylist);
    activity.hideNotification();
    if (arraylist == null) {
      Toast.makeText(activity, "\u65E0\u52A0\u8F7D\u6570\u636E", Toast.LENGTH_SHORT).show();
      return;
    } else {
      // Results are added to the existing entries rather than replacing them.
      activity.newslistdata.addAll(arraylist);
      activity.Adapter.notifyDataSetChanged();
      Message message = new Message();
      message.what = 1;
      activity.listhandle.sendMessage(message);
      return;
    }
  }

  /**
   * Bridge for the raw AsyncTask type: it casts the arguments and calls the String[] overload.
   */
  protected Object doInBackground(Object aobj[]) {
    return doInBackground((String[])aobj);
  }

  protected void onPostExecute(Object obj) {
    onPostExecute((ArrayList)obj);
  }

  protected void onPreExecute() {
    super.onPreExecute();
    activity.showProgressNotification(ResourceUtils.getString(activity, "share_tip_data_loading"), 1);
  }
}
