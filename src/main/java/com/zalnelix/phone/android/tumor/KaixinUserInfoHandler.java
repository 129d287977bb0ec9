/*
 * Handles the codes UserInfoTask sends. Code 3 carries the user name, which is stored in
 * extraText, shown in accountView and passed to the shared client through a and b. Code 1001
 * toasts an error text, and the failure codes show an unknown account and a failure title.
 */
package com.zalnelix.phone.android.tumor;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class KaixinUserInfoHandler extends Handler {
  final UpdateStatus4KaixinActivity activity;
  
  KaixinUserInfoHandler(UpdateStatus4KaixinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
      switch (msg.what) {
          case 3:
              // 获取用户信息成功
              String result = (String) msg.obj;
              activity.extraText = result;
              activity.accountView.setText("当前账号："+result);
              com.lanterel.connect.d kaixin = com.lanterel.connect.d.a();
              kaixin.a(result);
              kaixin.b(activity);
              break;
          case 1001:
              Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
              break;

          // 获取用户信息失败
          case 0:
          case -1:
          case -3:
          case -4:
          case -7:
              activity.accountView.setText("当前账号："+"未知");
              activity.setTitleText("获取用户信息失败");
              break;

          default:
              break;
      }
  }

}
