/*
 * Shows the share menu layout when it is GONE and hides it otherwise, so a VISIBLE or INVISIBLE
 * menu becomes GONE on click.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class YangShengShareMenuToggleListener implements View.OnClickListener {
  final YangShengDetail detail;

  YangShengShareMenuToggleListener(final YangShengDetail detail) {
    this.detail = detail;
  }

  @Override
  public void onClick(final View view) {
    final LinearLayout layout = (LinearLayout) detail
        .findViewById(R.id.share_menu_layout);
    if (layout.getVisibility() == View.GONE) {
      layout.setVisibility(View.VISIBLE);
    } else {
      layout.setVisibility(View.GONE);
    }
  }
}
