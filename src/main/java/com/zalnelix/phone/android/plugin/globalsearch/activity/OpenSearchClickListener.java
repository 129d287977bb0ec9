/*
 * Starts a SearchResult search using the symptom's "zz_name" as the keyword, tagged with the
 * "bzzc" pull flag.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;

class OpenSearchClickListener implements View.OnClickListener {
  final SymptomDetail detail;

  OpenSearchClickListener(final SymptomDetail detail) {
    this.detail = detail;
  }

  @Override
  public void onClick(final View view) {
    final Intent intent = new Intent(detail, SearchResult.class);
    // favorData must be loaded before this click. A missing "zz_name" puts a null keyword extra.
    intent.putExtra("keyword", (String) detail.favorData.get("zz_name"));
    intent.putExtra("pull_flag", "bzzc");
    detail.startActivity(intent);
  }
}
