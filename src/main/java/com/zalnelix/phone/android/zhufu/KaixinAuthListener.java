/*
 * Handles the outcome of account authorization on the Settings screen. On success it shows a
 * toast, logs the keys of the result bundle and starts a KaixinUserInfoTask to fetch the account
 * name. On failure it shows a toast that asks the user to bind again, and both cancel callbacks do
 * nothing.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lanterel.connect.exception.KaixinAuthError;
import com.lanterel.connect.listener.AuthListener;

class KaixinAuthListener implements AuthListener {

    final Settings settings;

    /**
     * Constructor.
     *
     * @param settings
     */
    KaixinAuthListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Bundle result) {
        Toast.makeText(settings, "绑定开心网账号成功", Toast.LENGTH_SHORT).show();
        // Only the bundle's keys are logged, never its values.
        for (String key : result.keySet()) {
            Log.i("Settings", "Kaixin binding result:" + key);
        }
        // The name lookup runs off the UI thread, and the task shows its own progress dialog on
        // settings while it works.
        new KaixinUserInfoTask(settings).execute();
    }

    @Override
    public void onError(KaixinAuthError e) {
        Toast.makeText(settings, "绑定开心网账号失败，您可以重新选中再次绑定", Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void onAuthCancel(Bundle result) {
    }
}
