/*
 * Handler callback for ShareTabActivity that runs initIntentandtab on message code 1 and ignores
 * any other code.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Message;

class ShareTabHandlerCallback implements android.os.Handler.Callback {
  final ShareTabActivity activity;

  ShareTabHandlerCallback(ShareTabActivity sharetabactivity) {
    activity = sharetabactivity;
  }

  public boolean handleMessage(Message message) {
    switch (message.what) {
      case 1:
        activity.initIntentandtab();
        break;
      default:
        break;
    }
    // Returning false lets the Handler's own handleMessage run after this callback.
    return false;
  }
}
