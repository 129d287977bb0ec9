/*
 * Opens the hospital list for the first comma-separated entry of the symptom's "ks" value, with
 * the "bzzc" pull flag, or shows a long toast when that entry is empty.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

class HospitalClickListener implements View.OnClickListener {
  final SymptomDetail detail;

  HospitalClickListener(final SymptomDetail detail) {
    this.detail = detail;
  }

  @Override
  public void onClick(final View view) {
    final HashMap stringStringHashMap = new HashMap();
    stringStringHashMap.put("type", "search");
    String s = "";
    // This uses the same first-entry rule as the department listener: "a,b" searches "a", and an
    // empty value ends at the toast.
    final String[] split = ((String) detail.favorData.get("ks")).split(",");
    if (split != null) {
      s = split[0];
    }
    if (split == null || "".equals(s)) {
      Toast.makeText(detail, "没有找到相关科室", Toast.LENGTH_LONG).show();
      return;
    }
    stringStringHashMap.put("name", s);
    final Intent intent = new Intent(detail, HospitalListResult.class);
    intent.putExtra("pull_flag", "bzzc");
    intent.putExtra("data", stringStringHashMap);
    detail.startActivity(intent);
  }
}
