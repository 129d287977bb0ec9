package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;

class MedicineSearchClickListener implements View.OnClickListener {
  final Tumor_Medicines activity;

  MedicineSearchClickListener(Tumor_Medicines paramTumor_Medicines) {
    this.activity = paramTumor_Medicines;
  }

  public void onClick(View paramView) {
    if ((this.activity.searchInput.getText().toString() == null) || (this.activity.searchInput.getText().toString().equals("")) || (this.activity.searchInput.getText().toString().equals("请输入需要搜索的药品"))) {
      return;
    }
    Intent localIntent = new Intent(this.activity, Tumor_Medicines_Second.class);
    localIntent.putExtra("name", this.activity.searchInput.getText().toString());
    localIntent.putExtra("search", "MEDICINES");
    EventHook.getInstance(this.activity).sendEventMsg("常用药品-药品分类", this.activity.userId, this.activity.searchInput.getText().toString());
    this.activity.startActivity(localIntent);
  }
}
