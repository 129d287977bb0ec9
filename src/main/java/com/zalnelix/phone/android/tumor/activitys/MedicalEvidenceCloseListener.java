/*
 * Finishes the MedicalEvidence list screen on tap, returning to the activity below it in the back
 * stack.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class MedicalEvidenceCloseListener implements OnClickListener {
   final MedicalEvidence activity;

   MedicalEvidenceCloseListener(MedicalEvidence activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.finish();
   }
}
