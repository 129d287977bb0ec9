/*
 * Rebuilds the selected tumor string from all nine check boxes whenever any one changes, so the
 * result never depends on which box fired or the order of taps. Each checked box appends its label
 * followed by '-', in box order one to nine, and the final value is logged.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.util.Log;
import android.widget.CompoundButton;

class TumorTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final User_Identify_Third activity;

  TumorTypeCheckedListener(User_Identify_Third activity) {
    this.activity = activity;
  }

  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Starting from empty on every change keeps labels from piling up across calls.
    this.activity.selectedTumors = "";
    if (this.activity.checkBoxOne.isChecked()) {
      Object current = this.activity.selectedTumors;
      // Example: with boxes one and three checked, the value becomes "肺癌-肠癌-", ending with a dash.
      this.activity.selectedTumors = ((String)current + "肺癌-");
    }
    if (this.activity.checkBoxTwo.isChecked()) {
      Object current = this.activity.selectedTumors;
      this.activity.selectedTumors = ((String)current + "乳腺癌-");
    }
    if (this.activity.checkBoxThree.isChecked()) {
      Object current = this.activity.selectedTumors;
      this.activity.selectedTumors = ((String)current + "肠癌-");
    }
    if (this.activity.checkBoxFour.isChecked()) {
      Object current = this.activity.selectedTumors;
      this.activity.selectedTumors = ((String)current + "胃癌-");
    }
    if (this.activity.checkBoxFive.isChecked()) {
      Object current = this.activity.selectedTumors;
      this.activity.selectedTumors = ((String)current + "胰腺癌-");
    }
    if (this.activity.checkBoxSix.isChecked()) {
      Object current = this.activity.selectedTumors;
      this.activity.selectedTumors = ((String)current + "肝癌-");
    }
    if (this.activity.checkBoxSeven.isChecked()) {
      Object current = this.activity.selectedTumors;
      this.activity.selectedTumors = ((String)current + "头颈肿瘤-");
    }
    if (this.activity.checkBoxEight.isChecked()) {
      Object current = this.activity.selectedTumors;
      this.activity.selectedTumors = ((String)current + "妇科肿瘤-");
    }
    if (this.activity.checkBoxNine.isChecked()) {
      Object current = this.activity.selectedTumors;
      this.activity.selectedTumors = ((String)current + "血液肿瘤-");
    }
    // With every box unchecked, this is the empty string.
    Object selected = this.activity.selectedTumors;
    Log.i("选择的肿瘤", (String)selected);
  }
}
