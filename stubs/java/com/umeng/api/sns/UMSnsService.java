/*
 * Stand-in for the Umeng social share SDK's service, com.umeng.api.sns.UMSnsService (an outside
 * SDK shipped obfuscated; no registry serves it). Plain: no SNS server is reached. Binding an
 * account completes at once with an account name made for the request, kept in the app's
 * preferences; a share or post is kept in memory (shares) and its listener is told UPDATED.
 * The app calls: c(ctx, to) (is bound), a(ctx, to) (account name), a/b/c(ctx, o) (bind Renren,
 * Sina, Tencent), a/c(ctx, [image,] text, n) (share to Renren, Tencent) and
 * a(ctx, to, text, [image,] n) (post to a bound account).
 */
package com.umeng.api.sns;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UMSnsService {

    public enum SHARE_TO { SINA, TENC, RENR }

    public enum RETURN_STATUS { UPDATED, REPEATED }

    /** One share or post made through this stand-in. */
    public static class Share {
        public final SHARE_TO to;
        public final String text;
        public final byte[] image;

        Share(SHARE_TO to, String text, byte[] image) {
            this.to = to;
            this.text = text;
            this.image = image;
        }
    }

    /** The shares made, in order. */
    public static final List<Share> shares = new ArrayList<Share>();

    private static SharedPreferences accounts(Context context) {
        return context.getSharedPreferences("umeng_sns_accounts", Context.MODE_PRIVATE);
    }

    public static boolean c(Context context, SHARE_TO to) {
        return accounts(context).contains(to.name());
    }

    public static String a(Context context, SHARE_TO to) throws UMSNSException {
        String name = accounts(context).getString(to.name(), null);
        if (name == null) {
            throw new UMSNSException("no " + to + " account bound");
        }
        return name;
    }

    private static void bind(Context context, SHARE_TO to, o listener) {
        SharedPreferences prefs = accounts(context);
        String name = to.name().toLowerCase(Locale.ROOT) + "_user" + (prefs.getAll().size() + 1);
        prefs.edit().putString(to.name(), name).commit();
        Bundle params = new Bundle();
        params.putString("name", name);
        listener.a(params, to);
    }

    public static void a(Context context, o listener) {
        bind(context, SHARE_TO.RENR, listener);
    }

    public static void b(Context context, o listener) {
        bind(context, SHARE_TO.SINA, listener);
    }

    public static void c(Context context, o listener) {
        bind(context, SHARE_TO.TENC, listener);
    }

    private static void share(SHARE_TO to, String text, byte[] image, n listener) {
        shares.add(new Share(to, text, image));
        if (listener != null) {
            listener.a(RETURN_STATUS.UPDATED, to);
        }
    }

    public static void a(Context context, String text, n listener) {
        share(SHARE_TO.RENR, text, null, listener);
    }

    public static void a(Context context, byte[] image, String text, n listener) {
        share(SHARE_TO.RENR, text, image, listener);
    }

    public static void c(Context context, String text, n listener) {
        share(SHARE_TO.TENC, text, null, listener);
    }

    public static void c(Context context, byte[] image, String text, n listener) {
        share(SHARE_TO.TENC, text, image, listener);
    }

    public static void a(Context context, SHARE_TO to, String text, n listener)
            throws UMSNSException {
        a(context, to, text, null, listener);
    }

    public static void a(Context context, SHARE_TO to, String text, byte[] image, n listener)
            throws UMSNSException {
        a(context, to);
        share(to, text, image, listener);
    }
}
