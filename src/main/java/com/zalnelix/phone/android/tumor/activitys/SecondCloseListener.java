/*
 * Finishes MedicalEvidence_Second on tap, returning to the evidence list that
 * MedicalEvidenceItemClickListener opened it from.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class SecondCloseListener implements OnClickListener{
   final MedicalEvidence_Second activity;

   SecondCloseListener(MedicalEvidence_Second activity) {
      this.activity = activity;
   }
   @Override
   public void onClick(View v) {
      activity.finish();
   }
}
