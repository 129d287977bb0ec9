/*
 * Loads the bound account names for the Settings screen's four sync preferences in the background
 * and shows each one as a preference summary. onPreExecute creates or reuses the shared dialog
 * settings.mDialog. doInBackground fills a four-slot array: slots 0 to 2 hold SINA, TENC and RENR
 * through UMSnsService, and slot 3 comes from the com.lanterel.connect client. onPostExecute
 * writes each non-null slot to its preference and dismisses the dialog.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.UMSnsService.SHARE_TO;

import java.util.Arrays;

class SnsAccountLoadTask extends AsyncTask<Void, String, String[]> {

    final Settings settings;

    /**
     * Constructor.
     *
     * @param settings
     */
    SnsAccountLoadTask(Settings settings) {
        this.settings = settings;
    }

    protected String[] loadAccounts(Void... params) {
        // A slot stays null when its c() check is false. An exception stops the remaining slots
        // from being filled, but the array is still returned with whatever was already set.
        String[] result = new String[4];
        try {
            if (UMSnsService.c(settings, SHARE_TO.SINA)) {
                result[0] = UMSnsService.a(settings,
                        SHARE_TO.SINA);
            }
            if (UMSnsService.c(settings, SHARE_TO.TENC)) {
                result[1] = UMSnsService.a(settings,
                        SHARE_TO.TENC);
            }
            if (UMSnsService.c(settings, SHARE_TO.RENR)) {
                result[2] = UMSnsService.a(settings,
                        SHARE_TO.RENR);
            }
            // The client is obtained and given settings before b() and c() are called, the same
            // order KaixinUserInfoTask uses.
            com.lanterel.connect.d kaixinClient = com.lanterel.connect.d.a();
            kaixinClient.a(settings);
            if (kaixinClient.b()) {
                result[3] = kaixinClient.c();
            }
        } catch (Exception e) {
            Log.e("Settings", "读取同步信息出错", e);
        }
        return result;
    }

    protected void showAccounts(String[] result) {
        super.onPostExecute(result);

        // Arrays.toString writes unfilled slots as "null".
        Log.i("Settings", "账号信息：" + Arrays.toString(result));

        // A null slot leaves that preference's existing summary unchanged.
        if (result[0] != null) {
            settings.prefSyncSina.setSummary("当前账号:" + result[0]);
        } // sina
        if (result[1] != null) {
            settings.prefSyncTenc.setSummary("当前账号:" + result[1]);
        } // tenc
        if (result[2] != null) {
            settings.prefSyncRenr.setSummary("当前账号:" + result[2]);
        } // renr
        if (result[3] != null) {
            settings.prefSyncKaix.setSummary("当前账号:" + result[3]);
        } // kaixin
        // onPreExecute always sets mDialog before this runs, so it is non-null here.
        settings.mDialog.dismiss();

    }

    @Override
    protected String[] doInBackground(Void... params) {
        return loadAccounts(params);
    }

    @Override
    protected void onPostExecute(String[] result) {
        showAccounts(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // show loading dialog
        if (settings.mDialog == null) {
            // KaixinUserInfoTask uses the same field, so an existing dialog is kept and only its
            // message is changed.
            settings.mDialog = ProgressDialog.show(settings, "",
                    "正在加载SNS账号信息...");
        } else {
            settings.mDialog.setMessage("正在加载SNS账号信息...");
        }
        // A dialog kept from an earlier task may have been dismissed, so it is shown again.
        if (!settings.mDialog.isShowing()) {
            settings.mDialog.show();
        }
    }

}
