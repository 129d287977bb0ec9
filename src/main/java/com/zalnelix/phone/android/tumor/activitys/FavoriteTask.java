/*
 * Adds the current hospital to the favorites store in the background while a progress dialog is
 * shown. onPreExecute opens the dialog and stores it on HospitalDetails, and doInBackground calls
 * favoriteStore.addItem with details.data. onPostExecute then toasts the outcome, changes the
 * favorite button image on success and dismisses the dialog.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;
import com.zalnelix.phone.android.tumor.R;

class FavoriteTask extends AsyncTask {
   final HospitalDetails details;
   /**
    * Starts as false and holds the addItem result once the background step has run.
    */
   Boolean favorited = Boolean.valueOf(false);

   FavoriteTask(HospitalDetails details) {
      this.details = details;
   }

   protected Boolean addFavorite(Void... params) {
      this.favorited = Boolean.valueOf(this.details.favoriteStore.addItem(this.details.data));
      return this.favorited;
   }

   protected void showResult(Boolean success) {
      super.onPostExecute(success);
      if(success.booleanValue()) {
         Toast.makeText(this.details, "收藏成功", Toast.LENGTH_SHORT).show();
         this.details.favoriteButton.setImageResource(R.drawable.add_favor_btn_selector_no);
      } else {
         Toast.makeText(this.details, "收藏失败", Toast.LENGTH_SHORT).show();
      }

      // Dismissal happens on both branches, closing the dialog that onPreExecute assigned to
      // progressDialog.
      this.details.progressDialog.dismiss();
   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.addFavorite((Void[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.showResult((Boolean)result);
   }

   @Override
   protected void onPreExecute() {
      super.onPreExecute();
      HospitalDetails hospitalDetails = this.details;
      ProgressDialog dialog = ProgressDialog.show(this.details, (CharSequence)null, "正在为您收藏，请稍后…");
      hospitalDetails.progressDialog = dialog;
   }
}
