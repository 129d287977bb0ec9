/*
 * Maps publish result codes to the activity title. Code 4 shows success and closes the screen.
 * Codes 5, 0, -1, -3, -4 and -7 show failure and keep the screen open. Any other code is ignored.
 */
package com.zalnelix.phone.android.tumor;

import android.os.Handler;
import android.os.Message;

class KaixinPublishHandler extends Handler {
  final UpdateStatus4KaixinActivity activity;
  
  KaixinPublishHandler(UpdateStatus4KaixinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
      switch (msg.what) {
          case 4:
              activity.setTitleText("发布成功");
              activity.finish();
              break;
          case 5:
          case 0:
          case -1:
          case -3://数据解析错误
          case -4:
          case -7:
              activity.setTitleText("发布失败");
              break;
          default:
              break;
      }
  }

}
