/*
 * Fetches the bound account's display name in the background and shows it as the summary of the
 * Settings screen's prefSyncKaix preference. onPreExecute creates or reuses the shared progress
 * dialog settings.mDialog. doInBackground runs loadUserName, which requests the user-info path
 * with the fields uid, name and gender and reads "name" from the JSON reply. onPostExecute writes
 * the summary and dismisses the dialog. On any failure the exception is logged and null is passed
 * on to showUserName.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.zalnelix.phone.android.util.StringUtils;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

class KaixinUserInfoTask extends AsyncTask<Object, String, String> {

    private static final String TAG = "GetUserInfoTask";

    private static final String USER_INFO_PATH = "/users/me.json";

    final Settings settings;

    /**
     * Constructor.
     *
     * @param settings
     */
    KaixinUserInfoTask(Settings settings) {
        this.settings = settings;
    }

    /**
     * Throws JSONException when the text is not a JSON object or has no "name" string.
     */
    private String parseName(String jsonStr) throws JSONException {
        JSONObject json = new JSONObject(jsonStr);
        return json.getString("name");
    }

    protected String loadUserName(Object... params) {
        Settings context = settings;
        com.lanterel.connect.d kaixinClient = com.lanterel.connect.d.a();
        kaixinClient.a(context);
        Bundle bundle = new Bundle();
        bundle.putString("fields", "uid,name,gender");
        String jsonStr = null;
        try {
            jsonStr = kaixinClient.a(context, USER_INFO_PATH, bundle,
                    "GET");
            // The reply is parsed only when it is non-null and com.lanterel.connect.j.c returns
            // null for it. Otherwise the method returns null without parsing.
            if (jsonStr != null && com.lanterel.connect.j.c(jsonStr) == null) {
                String name = parseName(jsonStr);
                // Only a non-empty name is handed to the client and followed by its b(context)
                // call. An empty name is still returned to be shown.
                if (StringUtils.isNotEmpty(name)) {
                    kaixinClient.a(name);
                    kaixinClient.b(context);
                }
                return name;
            } else {
                return null;
            }
        } catch (MalformedURLException e) {
            Log.e(TAG, "", e);
        } catch (JSONException e) {
            Log.e(TAG, "", e);
        } catch (IOException e) {
            Log.e(TAG, "", e);
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
        // Reached only after one of the catch blocks above has logged its exception.
        return null;
    }

    protected void showUserName(String userName) {
        settings.prefSyncKaix.setSummary("当前账号:"
                + StringUtils.nullToEmpty(userName));
        // onPreExecute always sets mDialog before this runs, so it is non-null here.
        settings.mDialog.dismiss();
    }

    @Override
    protected String doInBackground(Object... params) {
        return loadUserName(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showUserName(result);
    }

    @Override
    protected void onPreExecute() {
        // SnsAccountLoadTask shares the same dialog field, so an existing dialog is reused and
        // only its message is replaced.
        if (settings.mDialog == null) {
            settings.mDialog = ProgressDialog.show(settings, "",
                    "正在获取开心网账号信息...");
        } else {
            settings.mDialog.setMessage("正在获取开心网账号信息...");
        }
        // A reused dialog may already have been dismissed by an earlier task, so it is shown again
        // here.
        if (!settings.mDialog.isShowing()) {
            settings.mDialog.show();
        }
    }
}
