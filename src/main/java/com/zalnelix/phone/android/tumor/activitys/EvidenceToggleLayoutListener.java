/*
 * Toggles the bottom panel of the evidence screen on each tap. It reads the panel's current
 * visibility every time instead of keeping a flag.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.tumor.R;

/**
 * Shows or hides the bottom layout. Any state other than GONE, including INVISIBLE, hides it.
 */
class EvidenceToggleLayoutListener implements OnClickListener{
   final MedicalEvidence_Second activity;

   EvidenceToggleLayoutListener(MedicalEvidence_Second activity) {
      this.activity = activity;
   }
   @Override
   public void onClick(View v) {
      // The panel is looked up on every click, so it must be part of the activity's current
      // content view.
      LinearLayout bottomLayout = (LinearLayout)this.activity.findViewById(R.id.medical_evidence_bottom_layout3);
      int visibility = bottomLayout.getVisibility();
      if (visibility == View.GONE) {
         bottomLayout.setVisibility(View.VISIBLE);
      } else {
         bottomLayout.setVisibility(View.GONE);
      }
   }
}
