/*
 * Opens the AroundMap screen once a location exists, passing the distance for the selected filter
 * and the current hospital list. Before a location is known, it only shows a waiting toast.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.data.LocationTracker;

class MapViewClickListener implements View.OnClickListener {
   final HospitalSearchActivity activity;

   MapViewClickListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onClick(View view) {
      if(LocationTracker.getLocation() == null) {
         Toast.makeText(this.activity, "请耐心等待定位...", Toast.LENGTH_SHORT).show();
      } else {
         Intent intent = new Intent(this.activity, AroundMap.class);
         // selectedFilter indexes distanceValues, so it must stay within that array's bounds.
         intent.putExtra("range", this.activity.distanceValues[this.activity.selectedFilter]);
         intent.putExtra("data", this.activity.hospitals);
         this.activity.startActivity(intent);
      }

   }
}
