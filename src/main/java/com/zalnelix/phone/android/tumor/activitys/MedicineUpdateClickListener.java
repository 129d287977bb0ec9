/*
 * Starts CheckMedicineUpdateTask with the cached version and the source tag "button", then logs an
 * update analytics event with the user id.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;

class MedicineUpdateClickListener implements View.OnClickListener {
  final Tumor_Medicines activity;

  MedicineUpdateClickListener(Tumor_Medicines activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    new CheckMedicineUpdateTask(this.activity).execute(new String[] { this.activity.cachedVersion, "button" });
    EventHook.getInstance(this.activity).sendEventMsg("常用药品-更新药品", this.activity.userId, "");
  }
}
