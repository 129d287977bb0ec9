/*
 * Opens the department search screen for the first comma-separated entry of the symptom's "ks"
 * value, or shows a long toast when that entry is empty.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.HashMap;

class DepartmentClickListener implements View.OnClickListener {
  final SymptomDetail detail;

  DepartmentClickListener(final SymptomDetail detail) {
    this.detail = detail;
  }

  @Override
  public void onClick(final View view) {
    final HashMap stringStringHashMap = new HashMap();
    stringStringHashMap.put("type", "search");
    String s = "";
    // favorData must already hold a "ks" string, because split is called on it directly. Only the
    // first entry is used: "a,b" searches "a", and an empty "ks" splits into one empty string,
    // which takes the toast path below.
    final String[] split = ((String) detail.favorData.get("ks")).split(",");
    if (split != null) {
      s = split[0];
    }
    if (split == null || "".equals(s)) {
      Toast.makeText(detail, "没有找到相关科室", Toast.LENGTH_LONG).show();
      return;
    }
    stringStringHashMap.put("name", s);
    final Intent intent = new Intent(detail, KsSearchResult.class);
    intent.putExtra("data", stringStringHashMap);
    DebugLog.log(s + "");
    detail.startActivity(intent);
  }
}
