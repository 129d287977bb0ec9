/*
 * Stand-in for the Kaixin connect SDK's client, com.lanterel.connect.KaixinClient (the copy lacks
 * it; no registry serves it): requests to the SDK's host api.kaixin.example, answered by the
 * backend stand-in (stubs/backend, KaixinEndpoints). requestAccessToken posts a password login to
 * /oauth2/access_token on a background thread, keeps the issued tokens in the session, and tells
 * the listener on the main thread.
 */
package com.lanterel.connect;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lanterel.connect.exception.KaixinError;
import com.lanterel.connect.listener.RequestListener;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class KaixinClient {

    static final String SERVER = "http://api.kaixin.example";

    private final Session session;

    public KaixinClient(Session session) {
        this.session = session;
    }

    public void requestAccessToken(Context context, final Bundle params,
            final RequestListener listener, final Object state) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                try {
                    final String reply = request(SERVER + "/oauth2/access_token", "POST", params, null);
                    final KaixinError error = j.c(reply);
                    if (error != null) {
                        main.post(() -> listener.onKaixinError(error, state));
                        return;
                    }
                    JSONObject tokens = new JSONObject(reply);
                    session.setAccessToken(tokens.getString("access_token"));
                    session.setRefreshToken(tokens.optString("refresh_token", null));
                    session.setExpiresIn(tokens.optString("expires_in", null));
                    main.post(() -> listener.onComplete(reply, state));
                } catch (final Exception e) {
                    main.post(() -> listener.onException(e, state));
                }
            }
        }.start();
    }

    /**
     * One request: the parameters go in the query of a GET, in a form of a POST, or with the
     * files (byte[] values) in a multipart POST. Returns the reply's body, an error reply's too.
     */
    static String request(String url, String method, Bundle params, Map<String, Object> files)
            throws IOException {
        StringBuilder form = new StringBuilder();
        MultipartEntityBuilder multipart = MultipartEntityBuilder.create();
        for (String key : params.keySet()) {
            String value = String.valueOf(params.get(key));
            form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(key, "UTF-8"))
                    .append('=').append(URLEncoder.encode(value, "UTF-8"));
            multipart.addTextBody(key, value, ContentType.create("text/plain", StandardCharsets.UTF_8));
        }
        boolean get = "GET".equalsIgnoreCase(method);
        HttpURLConnection connection = (HttpURLConnection) new URL(
                get && form.length() > 0 ? url + "?" + form : url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (!get) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (files != null && !files.isEmpty()) {
                for (Map.Entry<String, Object> file : files.entrySet()) {
                    multipart.addBinaryBody(file.getKey(), (byte[]) file.getValue(),
                            ContentType.APPLICATION_OCTET_STREAM, file.getKey());
                }
                HttpEntity entity = multipart.build();
                connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
                try (OutputStream out = connection.getOutputStream()) {
                    entity.writeTo(out);
                }
            } else {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
                : connection.getErrorStream();
        String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        connection.disconnect();
        return body;
    }
}
