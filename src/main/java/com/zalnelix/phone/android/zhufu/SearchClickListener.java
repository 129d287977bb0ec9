/*
 * Starts the activity's prepared searchIntent on tap, so that intent must be set before the first
 * tap.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class SearchClickListener implements android.view.View.OnClickListener {
  final ShareTabActivity activity;

  SearchClickListener(ShareTabActivity sharetabactivity) {
    activity = sharetabactivity;
  }

  public void onClick(View view) {
    activity.startActivity(activity.searchIntent);
  }
}
