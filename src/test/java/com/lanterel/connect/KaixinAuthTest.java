/*
 * Drives the authorize dialog end to end without a real browser. browse finds the dialog's
 * WebView, requests its last loaded URL without following redirects, and hands the Location target
 * to the WebViewClient as if that page had started loading. The first test lets d open the dialog,
 * then checks that the token lands in Session, can read the account, and that an unissued token
 * gets an error reply. The second builds an AuthDialog by hand with a request naming no app and
 * checks that the refusal clears the session.
 */
package com.lanterel.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lanterel.connect.exception.KaixinAuthError;
import com.lanterel.connect.exception.KaixinError;
import com.lanterel.connect.listener.AuthListener;
import com.zalnelix.phone.android.BackendTestCase;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class KaixinAuthTest extends BackendTestCase {

    /** What the dialogs tell the app, as its Kaixin listeners receive it. */
    static class Outcome implements AuthListener {
        /**
         * Only the last completion bundle and error are kept and cancels are ignored, so both
         * fields stay null if neither callback fired.
         */
        Bundle completed;
        KaixinAuthError error;

        @Override
        public void onComplete(Bundle values) {
            completed = values;
        }

        @Override
        public void onError(KaixinAuthError error) {
            this.error = error;
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onAuthCancel(Bundle values) {
        }
    }

    /**
     * Built anew for each test, since JUnit makes a fresh instance for every test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Plays the browser: loads the page the dialog's WebView was given, and reports where it is sent. */
    public static void browse(AuthDialog dialog) throws Exception {
        WebView web = find(dialog.getWindow().getDecorView());
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        // Without this the connection would load the redirect target itself; reading Location
        // instead lets the dialog's own client see the target URL, as a WebView navigation would.
        page.setInstanceFollowRedirects(false);
        String next = page.getHeaderField("Location");
        page.disconnect();
        shadowOf(web).getWebViewClient().onPageStarted(web, next, null);
    }

    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Depth-first search. The loop condition also ends at once for a view that is not a
        // ViewGroup, and null comes back when the tree holds no WebView.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void authorizeDialogGetsATokenThatReadsTheAccount() throws Exception {
        d kaixin = d.a();
        kaixin.c(activity);
        Outcome outcome = new Outcome();
        // As the app's share screens ask when the session is not valid.
        kaixin.a(activity, new String[] {"basic", "create_records"}, outcome);
        // The call above returns no dialog, so it is taken as the latest dialog Robolectric saw
        // shown.
        AuthDialog dialog = (AuthDialog) ShadowDialog.getLatestDialog();
        browse(dialog);

        String token = outcome.completed.getString("access_token");
        assertEquals(token, Session.getInstance().getAccessToken());
        // After browse the dialog has closed itself and the session is valid, without the test
        // touching either.
        assertTrue(kaixin.b());
        assertFalse(dialog.isShowing());
        // The app's account lookup loads the saved session first.
        kaixin.a(activity);
        Bundle fields = new Bundle();
        fields.putString("fields", "uid,name,gender");
        String me = kaixin.a(activity, "/users/me.json", fields, "GET");
        assertNull(j.c(me));
        assertTrue(new JSONObject(me).getString("name").startsWith("开心用户"));

        // A token the host did not issue gets an error reply, which j maps to a KaixinError.
        kaixin.b("not-issued");
        KaixinError error = j.c(kaixin.a(activity, "/users/me.json", fields, "GET"));
        assertEquals("invalid_token", error.getError());
        assertEquals("访问令牌无效", error.getMessage());
    }

    @Test
    public void refusedAuthorizeClearsTheSessionAndReportsAKaixinAuthError() throws Exception {
        Session session = Session.getInstance();
        session.setAccessToken("earlier");
        Outcome outcome = new Outcome();
        // A request that names no app: the host sends the browser back with an error.
        AuthDialog dialog = new AuthDialog(activity, KaixinClient.SERVER
                + "/oauth2/authorize?response_type=token&redirect_uri="
                + URLEncoder.encode(Session.REDIRECT_URL, "UTF-8"),
                new AuthResponseHandler(session, outcome, activity));
        dialog.show();
        browse(dialog);

        // The error code comes only from the redirect. The token set to "earlier" above is cleared
        // rather than kept, and onComplete never ran.
        assertEquals("invalid_request", outcome.error.getError());
        assertNull(outcome.completed);
        assertNull(session.getAccessToken());
        assertFalse(dialog.isShowing());
    }
}
