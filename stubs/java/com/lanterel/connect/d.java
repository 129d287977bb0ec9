/*
 * Stand-in for the Kaixin connect SDK's entry point, which the SDK ships under the obfuscated name
 * com.lanterel.connect.d (no registry serves it). One instance (a()) over the Session:
 *   a(Context) loads the saved session and account name, b(Context) saves them, c(Context) signs
 *   out (cookies, saved session, name); b() is whether the session is valid, c() the account name,
 *   a(String) sets it, b(String) sets the access token;
 *   a(Activity, scopes, AuthListener) authorizes in the copy's AuthDialog (the authorize page of
 *   api.kaixin.example, handled by AuthResponseHandler) and saves the session it completes with;
 *   a(Context, path, params, "GET"/"POST") and a(Context, path, params, files) call the API
 *   with the access token and return the reply.
 */
package com.lanterel.connect;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.lanterel.connect.exception.KaixinAuthError;
import com.lanterel.connect.listener.AuthListener;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;

public class d {

    private static d instance;
    private final Session session = Session.getInstance();
    private String name;

    public static synchronized d a() {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("kaixin_session", Context.MODE_PRIVATE);
    }

    public void a(Context context) {
        SharedPreferences prefs = store(context);
        session.setAccessToken(prefs.getString("access_token", null));
        session.setRefreshToken(prefs.getString("refresh_token", null));
        session.setExpiresTime(prefs.getLong("expires_time", 0));
        name = prefs.getString("name", null);
    }

    public void b(Context context) {
        store(context).edit().putString("access_token", session.getAccessToken())
                .putString("refresh_token", session.getRefreshToken())
                .putLong("expires_time", session.getExpiresTime()).putString("name", name).commit();
    }

    public void c(Context context) {
        AuthUtil.clearCookies(context);
        store(context).edit().clear().commit();
        session.setAccessToken(null);
        session.setRefreshToken(null);
        session.setExpiresTime(0);
        name = null;
    }

    public boolean b() {
        return session.isSessionValid();
    }

    public String c() {
        return name;
    }

    public void a(String name) {
        this.name = name;
    }

    public void b(String accessToken) {
        session.setAccessToken(accessToken);
    }

    public void a(Activity activity, String[] scopes, AuthListener listener) {
        CookieSyncManager.createInstance(activity);
        try {
            String url = KaixinClient.SERVER + "/oauth2/authorize?response_type=token&client_id="
                    + URLEncoder.encode(activity.getPackageName(), "UTF-8") + "&redirect_uri="
                    + URLEncoder.encode(Session.REDIRECT_URL, "UTF-8") + "&scope="
                    + URLEncoder.encode(TextUtils.join(" ", scopes), "UTF-8");
            new AuthDialog(activity, url, new AuthResponseHandler(session, saving(activity, listener),
                    activity)).show();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves the session that an authorization completes with, then tells the app. */
    private AuthListener saving(final Context context, final AuthListener listener) {
        return new AuthListener() {
            @Override
            public void onComplete(Bundle values) {
                b(context);
                listener.onComplete(values);
            }

            @Override
            public void onError(KaixinAuthError error) {
                listener.onError(error);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onAuthCancel(Bundle values) {
                listener.onAuthCancel(values);
            }
        };
    }

    public String a(Context context, String path, Bundle params, String method) throws IOException {
        return KaixinClient.request(KaixinClient.SERVER + path, method, withToken(params), null);
    }

    public String a(Context context, String path, Bundle params, Map<String, Object> files)
            throws IOException {
        return KaixinClient.request(KaixinClient.SERVER + path, "POST", withToken(params), files);
    }

    private Bundle withToken(Bundle params) {
        Bundle all = new Bundle(params);
        all.putString("access_token", session.getAccessToken());
        return all;
    }
}
