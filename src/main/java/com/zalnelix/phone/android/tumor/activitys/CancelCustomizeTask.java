/*
 * Sends a request on a worker thread to remove a subscription, using the subscription record id,
 * and lets the reply decide the UI update. On "0" the cached subscriptions are dropped, a
 * LoadCustomizeInfoTask reloads them, the content view is hidden and a success toast is shown. On
 * "-1" nothing more happens.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class CancelCustomizeTask extends AsyncTask<String, Object, String> {
   final InfoActivity activity;

   CancelCustomizeTask(InfoActivity activity) {
      this.activity = activity;
   }

   /**
    * params[0] is the subscription record id that CustomizeToggleListener looks up, and it can be
    * null when no record matched.
    */
   protected String cancelCustomize(String... params) {
      return this.activity.appHelper.requestRawWithArg(this.activity.userId, params[0]);
   }

   protected void showCancelResult(String result) {
      if (!result.equals("-1") || !result.equals("0")) {
         this.activity.contentView.setVisibility(View.VISIBLE);
      }
      if (!result.equals("-1")) {
         if (result.equals("0")) {
            this.activity.subscribedItems = null;
            new LoadCustomizeInfoTask(this.activity).execute(new String[0]);
            this.activity.contentView.setVisibility(View.GONE);
            Toast.makeText(this.activity, "取消定制成功", Toast.LENGTH_LONG).show();
         }
      }
   }

   @Override
   protected String doInBackground(String... params) {
      return this.cancelCustomize(params);
   }

   @Override
   protected void onPostExecute(String result) {
      this.showCancelResult(result);
   }
}
