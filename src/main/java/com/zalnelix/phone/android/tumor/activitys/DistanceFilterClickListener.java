/*
 * Handles taps on the five distance buttons of the hospital search screen. Each tap clears the
 * paging counter, then either closes the filter panel when the filter is unchanged or records the
 * new filter index, refreshes the buttons and range label, and reloads. The listener holds no
 * state of its own. It only writes selectedFilter and pageNumber on the activity and calls its
 * methods.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.R;

/**
 * Handles the five distance filter buttons, where index 0 to 4 selects distanceLabels and the
 * search range.
 */
class DistanceFilterClickListener implements View.OnClickListener {
   /**
    * Every state this listener reads or writes lives on this activity.
    */
   final HospitalSearchActivity activity;

   DistanceFilterClickListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onClick(View view) {
      // Resets paging before any branch, so tapping the already selected filter also zeroes
      // pageNumber.
      this.activity.pageNumber = 0;
      // Example: with filter 1 selected, tapping the 30K button sets selectedFilter to 2, the
      // label becomes distanceLabels[2], and loadHospitals runs with pageNumber already 0.
      switch(view.getId()){
      case R.id.id_button_advantage_10K:
    	  // Tapping the filter already selected only closes the panel and does not reload.
    	  if(this.activity.selectedFilter == 0) {
	       	   this.activity.hideFilterPanel();
	       	   return;
	      }
	
	      // The filter index must be set before updateFilterButtons and the label lookup, which
	      // both read it.
	      this.activity.selectedFilter = 0;
	      this.activity.updateFilterButtons();
	      this.activity.rangeButton.setText(this.activity.distanceLabels[this.activity.selectedFilter]);
	      // The reload comes last, after the index, the buttons and the label all show the new
	      // choice. This path never calls hideFilterPanel.
	      this.activity.loadHospitals();
    	   break;
      // Cases 1 to 4 repeat the 10K pattern with their own index, so distanceLabels needs at least
      // five entries.
      case R.id.id_button_advantage_20K:
    	  if(this.activity.selectedFilter == 1) {
	      	   this.activity.hideFilterPanel();
	      	   return;
	     }

	     this.activity.selectedFilter = 1;
	     this.activity.updateFilterButtons();
	     this.activity.rangeButton.setText(this.activity.distanceLabels[this.activity.selectedFilter]);
	     this.activity.loadHospitals();
	     break;
      case R.id.id_button_advantage_30K:
    	  if(this.activity.selectedFilter == 2) {
	         this.activity.hideFilterPanel();
	         return;
	     } 
	
	     this.activity.selectedFilter = 2;
	     this.activity.updateFilterButtons();
	     this.activity.rangeButton.setText(this.activity.distanceLabels[this.activity.selectedFilter]);
	     this.activity.loadHospitals();
	     break;
      case R.id.id_button_advantage_40K:
    	  if(this.activity.selectedFilter == 3) {
	                this.activity.hideFilterPanel();
	                return;
	     }
	
	     this.activity.selectedFilter = 3;
	     this.activity.updateFilterButtons();
	     this.activity.rangeButton.setText(this.activity.distanceLabels[this.activity.selectedFilter]);
	     this.activity.loadHospitals();
	     break;
      case R.id.id_button_advantage_50K:
    	  if(this.activity.selectedFilter == 4) {
	         this.activity.hideFilterPanel();
	         return;
	     }

	     this.activity.selectedFilter = 4;
	     this.activity.updateFilterButtons();
	     this.activity.rangeButton.setText(this.activity.distanceLabels[this.activity.selectedFilter]);
	     this.activity.loadHospitals();
	     break;
      // Any other view id changes nothing except the page reset done above.
      default:
    	   break;

      }
   }
}
