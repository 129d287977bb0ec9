/*
 * Handles taps on the hospital list. A row with data opens HospitalDetails with the row map, its
 * picture name and hospital id, and logs an analytics event. A row without data starts another
 * HospitalSearchTask, unless the progress bar shows that one is already running.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.util.HashMap;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {
   final HospitalSearchActivity activity;
   private final ProgressBar progressBar;

   HospitalItemClickListener(HospitalSearchActivity searchActivity, ProgressBar bar) {
      this.activity = searchActivity;
      this.progressBar = bar;
   }

   @Override
   public void onItemClick(AdapterView parent, View view, int position, long id) {
      HashMap item = (HashMap)parent.getItemAtPosition(position);
      // A null item is treated as a request for more results rather than as a hospital to open.
      if(item == null) {
         // The visible progress bar serves as a busy flag, so tapping again while loading starts
         // no second task.
         if(this.progressBar.getVisibility() != View.VISIBLE) {
            (new HospitalSearchTask(this.activity)).execute(new String[0]);
            return;
         }
      } else {
         Intent intent = new Intent(this.activity, HospitalDetails.class);
         intent.putExtra("data", item);
         intent.putExtra("url", (String)item.get("picname_hospital_s"));
         intent.putExtra("id", (String)item.get("hdf_ks_yyid"));
         Log.i("周边医院ID",String.valueOf((String)item.get("hdf_ks_yyid")+"vvvvvvvv"));
         EventHook.getInstance(activity).sendEventMsg("周边医院-医院列表-医院详情", PreferenceUtil.getStringPref(activity, "login_userid", ""), (String)item.get("name"));
         this.activity.startActivity(intent);
      }

   }
}
