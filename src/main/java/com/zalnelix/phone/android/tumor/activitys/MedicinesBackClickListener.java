/*
 * Closes the medicines screen when the back view is tapped.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class MedicinesBackClickListener implements View.OnClickListener {
  final Tumor_Medicines activity;

  MedicinesBackClickListener(Tumor_Medicines activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    this.activity.finish();
  }
}
