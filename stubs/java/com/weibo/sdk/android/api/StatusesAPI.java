/*
 * Stand-in for the Sina Weibo Android SDK 2.x statuses API (com.weibo.sdk.android.api.StatusesAPI).
 * Weibo's server can't be had: a posted status is kept in memory (posted), and the listener hears
 * back on another thread, as from the SDK.
 */
package com.weibo.sdk.android.api;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.net.RequestListener;

import java.util.ArrayList;
import java.util.List;

public class StatusesAPI {

    /** Every status posted in this process, oldest first. */
    public static final List<String> posted = new ArrayList<String>();

    private final Oauth2AccessToken token;

    public StatusesAPI(Oauth2AccessToken token) {
        this.token = token;
    }

    /** Posts a text status; lat and lon may be null. */
    public void update(final String content, String lat, String lon, final RequestListener listener) {
        new Thread(new Runnable() {
            public void run() {
                if (!token.isSessionValid()) {
                    listener.onError(new WeiboException("expired_token"));
                    return;
                }
                int id;
                synchronized (posted) {
                    posted.add(content);
                    id = posted.size();
                }
                // Weibo's reply is the full status JSON, with created_at, user and more; here only
                // id, a running count, and text.
                listener.onComplete("{\"id\":" + id + ",\"text\":\"" + content.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
            }
        }).start();
    }
}
