/*
 * Binds one tab header to a fixed page of the symptom detail pager. Each instance keeps the page
 * index it was created with.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

/**
 * Selects a fixed ViewPager page when the tab is clicked.
 */
public class SymptomTabClickListener implements View.OnClickListener {
  final SymptomDetail detail;

  private int index = 0;

  public SymptomTabClickListener(final SymptomDetail detail, final int index) {
    this.detail = detail;
    this.index = index;
  }

  @Override
  public void onClick(final View view) {
    // viewPager is read at click time, so it may be assigned after this listener is built.
    detail.viewPager.setCurrentItem(index);
  }
}
