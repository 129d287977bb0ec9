/*
 * Receives the Kaixin login outcome for UpdateStatus4KaixinActivity. On success it starts a
 * UserInfoTask, and on error it posts the error description to uiHandler as code 1001, the code
 * KaixinUserInfoHandler shows as a toast. The cancel callbacks only log.
 */
package com.zalnelix.phone.android.tumor;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.lanterel.connect.exception.KaixinAuthError;
import com.lanterel.connect.listener.AuthListener;

class KaixinAuthListener implements AuthListener {
  final UpdateStatus4KaixinActivity activity;
  
  KaixinAuthListener(UpdateStatus4KaixinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(Bundle values) {
      // Arguments go in the order UserInfoTask casts them: shared client, Handler, Context; any
      // other count makes the task report -2.
      new UserInfoTask(activity).execute(com.lanterel.connect.d.a(), activity.uiHandler,activity);
  }

  @Override
  public void onError(KaixinAuthError error) {
      Log.i("UpdateStatus4KaixinActivity", "onAuthError");
      Message msg = Message.obtain();
      msg.obj = error.getErrorDescription();
      msg.what = 1001;
      activity.uiHandler.sendMessage(msg);
  }

  @Override
  public void onCancel() {
      Log.i("UpdateStatus4KaixinActivity", "onAuthCancelLogin");
  }

  @Override
  public void onAuthCancel(Bundle values) {
      Log.i("UpdateStatus4KaixinActivity", "onAuthCancel");
  }
}
