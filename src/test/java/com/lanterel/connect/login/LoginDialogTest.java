/*
 * Drives the connect SDK's login dialog under Robolectric. Each test clears the access token of
 * the shared Session singleton, shows a LoginDialog, fills the username and password fields and
 * presses confirm. It then waits for the counter that the listener from countCompletions raises.
 * Clearing the token first means the token asserted afterwards can only come from this login. The
 * first test also checks that an empty password sends no token request, and that the new token
 * fetches the entered user's own record.
 */
package com.lanterel.connect.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.lanterel.api.connect.android.R;
import com.lanterel.connect.Session;
import com.lanterel.connect.d;
import com.lanterel.connect.exception.KaixinAuthError;
import com.lanterel.connect.listener.AuthListener;
import com.zalnelix.phone.android.BackendTestCase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginDialogTest extends BackendTestCase {

    /**
     * Raised by the listener's onComplete. Tests wait for it to reach 1, which works because JUnit
     * builds a fresh instance, starting at zero, for each test.
     */
    private int completed;

    @Test
    public void passwordLoginGetsATokenForTheAccount() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Session.getInstance().setAccessToken(null);
        LoginDialog dialog = new LoginDialog(activity, new PasswordRequest(null, null,
                new String[] {"basic", "create_records"}), countCompletions());
        dialog.show();
        EditText username = dialog.findViewById(R.id.kaixin_sdk_login_entry_username);
        EditText password = dialog.findViewById(R.id.kaixin_sdk_login_entry_password);
        username.setText("张三");
        // Baseline of token requests made so far, so the check below compares against it rather
        // than an absolute count.
        int asked = server.requests("/oauth2/access_token").size();
        // Without a password nothing is asked.
        dialog.findViewById(R.id.kaixin_sdk_login_confirm_button).performClick();
        settle(200);
        assertEquals(asked, server.requests("/oauth2/access_token").size());

        password.setText("secret");
        dialog.findViewById(R.id.kaixin_sdk_login_confirm_button).performClick();
        waitFor(() -> completed == 1);

        assertNotNull(Session.getInstance().getAccessToken());
        assertTrue(Session.getInstance().isSessionValid());
        // The user's own record, fetched with the session after login, must carry the entered
        // username as its name.
        String me = d.a().a(activity, "/users/me.json", new Bundle(), "GET");
        assertEquals("张三", new JSONObject(me).getString("name"));
    }

    @Test
    public void aDialogMadeFromAContextLogsInToo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Session.getInstance().setAccessToken(null);
        LoginDialog dialog = new LoginDialog(activity, countCompletions());
        dialog.show();
        ((EditText) dialog.findViewById(R.id.kaixin_sdk_login_entry_username)).setText("张三");
        ((EditText) dialog.findViewById(R.id.kaixin_sdk_login_entry_password)).setText("secret");
        dialog.findViewById(R.id.kaixin_sdk_login_confirm_button).performClick();
        waitFor(() -> completed == 1);
        assertTrue(Session.getInstance().isSessionValid());
    }

    /** Counts the logins completed; an error fails the test. */
    private AuthListener countCompletions() {
        return new AuthListener() {
            @Override
            public void onComplete(Bundle values) {
                assertNull(values);
                completed++;
            }

            @Override
            public void onError(KaixinAuthError error) {
                throw new AssertionError(error.getErrorDescription());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onAuthCancel(Bundle values) {
            }
        };
    }
}
