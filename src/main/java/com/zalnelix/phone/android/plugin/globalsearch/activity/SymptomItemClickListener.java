/*
 * Opens a SymptomSearchResult screen for the tapped related name, sent as a "search" request map
 * with a fixed title type.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.HashMap;

class SymptomItemClickListener implements AdapterView.OnItemClickListener {
  final SymptomDetail detail;

  SymptomItemClickListener(final SymptomDetail detail) {
    this.detail = detail;
  }

  @Override
  public void onItemClick(final AdapterView adapterView, final View view,
      final int position, final long id) {
    DebugLog.log(":" + position);
    final HashMap hashMap = new HashMap();
    hashMap.put("type", "search");
    // position indexes diseaseNames directly, so the list rows must match that array in order and
    // count.
    hashMap.put("name", detail.diseaseNames[position]);
    hashMap.put("title_type", "相关症状：");
    final Intent intent = new Intent(detail, SymptomSearchResult.class);
    intent.putExtra("data", hashMap);
    detail.startActivity(intent);
  }
}
