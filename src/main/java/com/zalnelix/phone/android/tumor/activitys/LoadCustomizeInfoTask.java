/*
 * Fetches the current user's subscriptions off the UI thread and applies them to InfoActivity. If
 * the first entry's name is the string "null", the user has no subscriptions: every item checkbox
 * is cleared and all three progress dialogs close. A real list replaces subscribedItems, and
 * refreshCheckStates then updates the boxes. A null or empty reply closes the loading dialog and
 * shows the content view.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

class LoadCustomizeInfoTask extends AsyncTask<String, Object, ArrayList> {
   final InfoActivity activity;

   LoadCustomizeInfoTask(InfoActivity activity) {
      this.activity = activity;
   }

   protected ArrayList loadCustomizeInfo(String... params) {
      return this.activity.appHelper.getUserInfoList(this.activity.userId);
   }

   protected void showCustomizeInfo(ArrayList result) {
      if (result != null && result.size() != 0) {
         if (result != null || result.size() != 0) {
            if (((String)((HashMap)result.get(0)).get("name")).equals("null")) {
               this.activity.loadingDialog.dismiss();
               Toast.makeText(this.activity, "您尚无定制信息", Toast.LENGTH_LONG).show();
               for (int i = 0; i < this.activity.customItems.size(); i++) {
                  HashMap json = (HashMap)this.activity.customItems.get(i);
                  ((CheckBox)this.activity.customContainer.findViewWithTag(json.get("id"))).setChecked(false);
               }
               this.activity.loadingDialog.dismiss();
               this.activity.cancelDialog.dismiss();
               this.activity.addDialog.dismiss();
               return;
            }
            this.activity.subscribedItems = result;
            this.activity.refreshCheckStates();
         }
      } else {
         this.activity.loadingDialog.dismiss();
         this.activity.contentView.setVisibility(View.VISIBLE);
      }
   }

   @Override
   protected ArrayList doInBackground(String... params) {
      return this.loadCustomizeInfo(params);
   }

   @Override
   protected void onPostExecute(ArrayList result) {
      this.showCustomizeInfo(result);
   }
}
