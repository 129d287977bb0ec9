/*
 * Toggles the share menu on the symptom detail screen on each click, looking the menu up by id
 * every time instead of holding a reference to it.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class SymptomShareMenuToggleListener implements View.OnClickListener {
  final SymptomDetail detail;

  SymptomShareMenuToggleListener(final SymptomDetail detail) {
    this.detail = detail;
  }

  /**
   * Shows or hides the share menu; any state other than GONE hides it.
   */
  @Override
  public void onClick(final View view) {
    // The layout must exist on the detail screen with that id and be a LinearLayout; otherwise the
    // cast or getVisibility throws.
    final LinearLayout linearLayout = (LinearLayout) detail
        .findViewById(R.id.share_menu_layout);
    if (linearLayout.getVisibility() == View.GONE) {
      linearLayout.setVisibility(View.VISIBLE);
    } else {
      linearLayout.setVisibility(View.GONE);
    }
  }
}
