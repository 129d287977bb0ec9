/*
 * Sends one add request for a subscription item off the UI thread, then updates the owning
 * InfoActivity from the reply string on the UI thread. A reply of "0" clears the cached
 * subscriptions, chains a LoadCustomizeInfoTask to reload them and shows a success toast. A reply
 * of "-1" only closes the add dialog.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

class AddCustomizeTask extends AsyncTask<String, Object, String> {
   final InfoActivity activity;

   AddCustomizeTask(InfoActivity activity) {
      this.activity = activity;
   }

   /**
    * params[0] is the item id that CustomizeToggleListener passes, and it is sent with the user
    * id.
    */
   protected String addCustomize(String... params) {
      return this.activity.appHelper.requestRawWithArgs(this.activity.userId, params[0]);
   }

   protected void showAddResult(String result) {
      if (!result.equals("-1") || !result.equals("0")) {
         this.activity.addDialog.dismiss();
         this.activity.contentView.setVisibility(View.VISIBLE);
      }
      if (result.equals("-1")) {
         this.activity.addDialog.dismiss();
      } else if (result.equals("0")) {
         this.activity.subscribedItems = null;
         new LoadCustomizeInfoTask(this.activity).execute(new String[0]);
         this.activity.contentView.setVisibility(View.GONE);
         Toast.makeText(this.activity, "添加定制成功", Toast.LENGTH_LONG).show();
      }
   }

   @Override
   protected String doInBackground(String... params) {
      return this.addCustomize(params);
   }

   @Override
   protected void onPostExecute(String result) {
      this.showAddResult(result);
   }
}
