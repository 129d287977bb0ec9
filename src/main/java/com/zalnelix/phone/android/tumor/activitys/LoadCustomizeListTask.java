/*
 * Loads the full list of subscribable items, stores it in InfoActivity.customItems and renders it.
 * With no user id, the loading dialog closes and a toast says the user is not logged in. Otherwise
 * a LoadCustomizeInfoTask is chained to mark the user's subscriptions, so the items are rendered
 * before their check states are set. A null or empty list closes the dialog and shows the content
 * view.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.utils.StringUtil;

import java.util.ArrayList;

class LoadCustomizeListTask extends AsyncTask<String, Object, ArrayList> {
   final InfoActivity activity;

   LoadCustomizeListTask(InfoActivity activity) {
      this.activity = activity;
   }

   /**
    * params is ignored, and the list request does not take the user id.
    */
   protected ArrayList loadCustomizeList(String... params) {
      return this.activity.appHelper.getInfoList();
   }

   protected void showCustomizeList(ArrayList result) {
      if (result != null && result.size() != 0) {
         if (result != null || result.size() != 0) {
            this.activity.customItems = result;
            this.activity.renderCustomItems();
            if (!StringUtil.isNotEmpty(this.activity.userId, true)) { // 用户未登陆
               this.activity.loadingDialog.dismiss();
               Toast.makeText(this.activity, "您尚未登录", Toast.LENGTH_LONG).show();
            } else {
               new LoadCustomizeInfoTask(this.activity).execute(new String[0]);
            }
         }
      } else {
         this.activity.loadingDialog.dismiss();
         this.activity.contentView.setVisibility(View.VISIBLE);
      }
   }

   @Override
   protected ArrayList doInBackground(String... params) {
      return this.loadCustomizeList(params);
   }

   @Override
   protected void onPostExecute(ArrayList result) {
      this.showCustomizeList(result);
   }
}
