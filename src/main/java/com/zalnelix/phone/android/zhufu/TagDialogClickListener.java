/*
 * Runs a tag search when an item is chosen in the tag dialog. The chosen index selects a tag from
 * userInfo.tags and opens SearchAcitivty with type 1 and that tag as the keyword.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class TagDialogClickListener implements android.content.DialogInterface.OnClickListener {
  final UserInfoActivity activity;
  private final Context context;

  TagDialogClickListener(UserInfoActivity userinfoactivity, Context context1) {
    activity = userinfoactivity;
    context = context1;
  }

  public void onClick(DialogInterface dialoginterface, int i) {
    Intent intent = new Intent(context, SearchAcitivty.class);
    intent.putExtra("type", 1);
    // i must be a valid index into tags, so the dialog's items have to follow the same order.
    intent.putExtra("keyword", activity.userInfo.tags[i]);
    context.startActivity(intent);
  }
}
