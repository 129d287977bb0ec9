/*
 * Robolectric test that drives the UserRegister form through three submissions on one activity,
 * checking the toast after each failure. A successful submission is then followed into the profile
 * editor intent and the shared preferences. The preferences are cleared first, so any stored user
 * id can only come from this registration.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The part's registration: a taken name, mismatched passwords, then success and the profile editor. */
public class UserRegisterTest extends ZhufuTestCase {

    /**
     * Sets all four fields and clicks submit; unlike the login test, the same activity is reused
     * for every call.
     */
    private static void fill(UserRegister register, String name, String password, String again, String email) {
        register.mLoginText.setText(name);
        register.mPasswordText.setText(password);
        register.mPasswordCfmText.setText(again);
        register.mEmailText.setText(email);
        register.findViewById(R.id.btn_register_submit).performClick();
    }

    @Test
    public void takenNameMismatchedPasswordsThenSuccess() {
        prefs().edit().clear().commit();
        UserRegister register = start(UserRegister.class, new Intent(RuntimeEnvironment.getApplication(), UserRegister.class));
        // The name "liming" already exists on the server, so the taken-name toast is awaited.
        fill(register, "liming", "pw2014", "pw2014", "li@mail.example");
        waitFor(() -> "用户名已经存在，请重试".equals(ShadowToast.getTextOfLatestToast()));

        fill(register, "xiaozhao", "pw2014", "pw2015", "zhao@mail.example");
        // No wait is needed here: the mismatch toast is already the latest right after the click.
        assertEquals("两次输入的密码不一致，请确认", ShadowToast.getTextOfLatestToast());

        fill(register, "xiaozhao", "pw2014", "pw2014", "zhao@mail.example");
        // The editor intent is peeked first and then taken off the queue.
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent editor = shadowOf(register).getNextStartedActivity();
        assertEquals(MyInfoEditor.class.getName(), editor.getComponent().getClassName());
        assertEquals("reg", editor.getStringExtra("from"));
        assertEquals("xiaozhao", editor.getStringExtra("nickname"));
        // The stored user id must be the uid of the server's new usercenter_users row for
        // "xiaozhao".
        String uid = server.where("usercenter_users", "username", "xiaozhao").get(0).get("uid").getAsString();
        assertEquals(uid, prefs().getString("login_userid", ""));
        // The password is not stored as typed.
        assertFalse(prefs().getString("login_password", "").contains("pw2014"));
        // The new user, who has set no gender yet, sees the profile.
        MyInfoActivity info = openTab(openTab(openMainTabs(), "myinfo"), "main_myinfo");
        waitFor(() -> "xiaozhao".equals(info.myUsername.getText().toString()));
    }
}
