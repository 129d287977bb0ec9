/*
 * Reports the result of binding a SINA, TENC or RENR account on the Settings screen. The success
 * method shows a toast and sets the matching preference summary to the account name read back from
 * UMSnsService. The failure method only shows a toast.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.umeng.api.sns.UMSNSException;
import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.UMSnsService.SHARE_TO;

class SnsBindCallback implements com.umeng.api.sns.o {

    final Settings settings;

    /**
     * Constructor.
     *
     * @param settings
     */
    SnsBindCallback(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void a(Bundle params, SHARE_TO to) {
        // settings.getSNSType(to) supplies the name shown in the toast.
        Toast.makeText(settings, "绑定" + settings.getSNSType(to) + "账号成功",
                Toast.LENGTH_SHORT).show();
        try {
            // The name is read right after the bind succeeds. If this throws, the success toast
            // has already appeared and the summary is left unchanged.
            String accountName = UMSnsService.a(settings, to);
            // Only these three targets update a preference. Any other value of to changes no
            // summary.
            if (to == SHARE_TO.SINA) {
                settings.prefSyncSina.setSummary("当前账号:" + accountName);
            } else if (to == SHARE_TO.TENC) {
                settings.prefSyncTenc.setSummary("当前账号:" + accountName);
            } else if (to == SHARE_TO.RENR) {
                settings.prefSyncRenr.setSummary("当前账号:" + accountName);
            }
        } catch (UMSNSException e) {
            Log.e("Settings", "获取账号信息出错:" + to, e);
        }
    }

    @Override
    public void a(UMSNSException e, SHARE_TO to) {
        // The exception is not logged or shown; the toast only names the target.
        Toast.makeText(settings, "绑定" + settings.getSNSType(to) + "账号失败",
                Toast.LENGTH_SHORT).show();
    }

}
