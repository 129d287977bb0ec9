/*
 * Starts a medicine search from the typed text. It sends the text as "name" with search
 * "MEDICINES" to Tumor_Medicines_Second, logs an analytics event carrying the text, and opens that
 * screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;

class MedicineSearchClickListener implements View.OnClickListener {
  final Tumor_Medicines activity;

  MedicineSearchClickListener(Tumor_Medicines activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    // Empty input and the prompt text itself are ignored, so no event is logged and no screen
    // opens.
    if ((this.activity.searchInput.getText().toString() == null) || (this.activity.searchInput.getText().toString().equals("")) || (this.activity.searchInput.getText().toString().equals("请输入需要搜索的药品"))) {
      return;
    }
    Intent intent = new Intent(this.activity, Tumor_Medicines_Second.class);
    intent.putExtra("name", this.activity.searchInput.getText().toString());
    intent.putExtra("search", "MEDICINES");
    EventHook.getInstance(this.activity).sendEventMsg("常用药品-药品分类", this.activity.userId, this.activity.searchInput.getText().toString());
    this.activity.startActivity(intent);
  }
}
