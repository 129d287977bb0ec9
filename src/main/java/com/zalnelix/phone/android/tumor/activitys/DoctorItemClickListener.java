/*
 * Handles taps on the hospital's doctor list. A row without data (the footer) starts another
 * HospitalDetailsLoadTask. A doctor row opens Doctorinfo with that row's map and sends an
 * analytics event naming the doctor. The progress bar's visibility serves as the flag that a load
 * is already running.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;

import java.util.HashMap;

class DoctorItemClickListener implements AdapterView.OnItemClickListener {
   final HospitalDetails details;
   private final ProgressBar progressBar;

   DoctorItemClickListener(HospitalDetails details, ProgressBar progressBar) {
      this.details = details;
      this.progressBar = progressBar;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      HashMap item = (HashMap)parent.getItemAtPosition(position);
      if(item == null) {
         // footer row: load the next page unless a load is already running
         if(this.progressBar.getVisibility() != View.VISIBLE) {
            (new HospitalDetailsLoadTask(this.details)).execute(new Void[0]);
         }
      } else {
         // The whole HashMap goes as the "data" extra, so Doctorinfo receives every field of the
         // row, and "hdf_name" becomes the event label.
         Intent intent = new Intent(this.details, Doctorinfo.class);
         intent.putExtra("data", item);
         EventHook.getInstance(this.details).sendEventMsg("医院省份-医院城市-医院列表-医院详情-医生详情", this.details.userId, (String)item.get("hdf_name"));
         this.details.startActivity(intent);
      }

   }
}
