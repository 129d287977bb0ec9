/*
 * Handles a pick in the share-type popup by closing the popup. If the picked entry's name differs
 * from the selector text, it switches the tab host to that position and shows the name on the
 * selector.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ShareTypeItemClickListener implements android.widget.AdapterView.OnItemClickListener {
  final ShareTabActivity activity;

  ShareTypeItemClickListener(ShareTabActivity sharetabactivity) {
    activity = sharetabactivity;
  }

  public void onItemClick(AdapterView adapterview, View view, int i, long l) {
    activity.shareTypePopup.dismiss();
    // Position i indexes both newslistdata and the tab host, so the two must stay in the same
    // order.
    if (!activity.btnSelector.getText().equals(((HashMap)activity.newslistdata.get(i)).get("name"))) {
      activity.getTabHost().setCurrentTab(i);
      activity.btnSelector.setText((CharSequence)((HashMap)activity.newslistdata.get(i)).get("name"));
    }
  }
}
