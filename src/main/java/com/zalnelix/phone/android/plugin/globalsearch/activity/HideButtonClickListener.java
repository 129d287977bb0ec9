/*
 * When clicked, hides the button given at construction and shows the detail screen's picImage in
 * its place.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.Button;

class HideButtonClickListener implements View.OnClickListener {
  final SymptomDetail detail;

  private final Button button;

  HideButtonClickListener(final SymptomDetail detail, final Button button) {
    this.detail = detail;
    this.button = button;
  }

  @Override
  public void onClick(final View view) {
    // The stored button is hidden, not the clicked view, so this listener can be attached to a
    // different view.
    button.setVisibility(View.GONE);
    detail.picImage.setVisibility(View.VISIBLE);
  }
}
