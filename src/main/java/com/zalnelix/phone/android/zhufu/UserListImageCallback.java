/*
 * Puts a loaded image into the user-list row whose image view is tagged with the load task's id.
 * If that view is no longer in the list, or the image is null, nothing changes.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.widget.ImageView;

class UserListImageCallback implements com.zalnelix.phone.android.share.ZalnelixShare.ImageLoadCallback {
  final UserListActivity activity;

  UserListImageCallback(UserListActivity userlistactivity) {
    activity = userlistactivity;
  }

  public void doCallback(com.zalnelix.phone.android.share.ZalnelixShare.ImageLoadResult imageloadresult) {
    View view = activity.userListView.findViewWithTag(imageloadresult.task.id);
    if (view != null && imageloadresult.image != null)
      ((ImageView)view).setImageBitmap(imageloadresult.image);
  }
}
