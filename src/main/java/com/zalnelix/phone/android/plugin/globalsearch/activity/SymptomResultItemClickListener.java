/*
 * Handles taps in the symptom result list. A row with data opens SymptomDetail with its id and
 * name after logging an analytics event, and a position without a map loads the next page instead.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.HashMap;

class SymptomResultItemClickListener implements AdapterView.OnItemClickListener {
  final SymptomSearchResult result;

  private final ProgressBar progressBar;

  SymptomResultItemClickListener(final SymptomSearchResult result,
      final ProgressBar progressBar) {
    this.result = result;
    this.progressBar = progressBar;
  }

  @Override
  public void onItemClick(final AdapterView adapterView, final View view,
      final int position, final long idx) {
    final HashMap<String, String> hashMap = (HashMap) adapterView
        .getItemAtPosition(position);
    // The visible progress bar is taken to mean a load is already running, so no second
    // SymptomSearchTask is started.
    if (hashMap == null) {
      if (progressBar.getVisibility() != View.VISIBLE) {
        // A Void array is passed here, which is why the cast to Void[] in
        // SymptomSearchTask.doInBackground succeeds.
        new SymptomSearchTask(result).execute(new Void[0]);
      }
      return;
    }
    final Intent intent = new Intent(result, SymptomDetail.class);
    // Records the row's zz_name against the screen's userId before the detail screen opens.
    EventHook.getInstance(result).sendEventMsg("症状自查-详细页名称记录",
        result.userId, hashMap.get("zz_name"));
    intent.putExtra("id", hashMap.get("id"));
    intent.putExtra("from", "re");
    intent.putExtra("name", hashMap.get("zz_name"));
    DebugLog.log("name" + hashMap.get("name") + hashMap.toString());
    result.startActivity(intent);
  }
}
