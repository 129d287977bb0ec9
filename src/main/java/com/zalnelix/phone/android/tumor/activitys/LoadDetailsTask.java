/*
 * Loads one hospital's details by hospitalId off the main thread. On a null or empty result it
 * hides the top layout and shows bottomLayout2. Otherwise it stores the map and hospitalUrl on
 * HospitalDetails and posts message 1 to handler5, whose callback builds the pages.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import android.view.View;

class LoadDetailsTask extends AsyncTask {
   final HospitalDetails details;

   LoadDetailsTask(HospitalDetails details) {
      this.details = details;
   }

   protected HashMap loadDetails(Void... params) {
      Log.e(this.details.tag, "异步类");
      return this.details.appContext.getHospitalDetail(this.details.hospitalId);
   }

   protected void showDetails(HashMap result) {
      super.onPostExecute(result);
      if(result == null || result.size() == 0) {
         this.details.topLayout.setVisibility(View.GONE);
         this.details.bottomLayout2.setVisibility(View.VISIBLE);
      }

      if(result != null && result.size() != 0) {
         this.details.hospitalUrl = (String)result.get("hdf_ks_yyid");
         // data is assigned before the message is sent, so anything the handler runs can already
         // read the loaded map; hospitalUrl comes from the "hdf_ks_yyid" entry.
         this.details.data = result;
         Message message = new Message();
         message.what = 1;
         this.details.handler5.sendMessage(message);
         this.details.topLayout.setVisibility(View.GONE);
      }

   }

   @Override
   protected Object doInBackground(Object... params) {
      return this.loadDetails((Void[])params);
   }

   @Override
   protected void onPostExecute(Object result) {
      this.showDetails((HashMap)result);
   }
}
