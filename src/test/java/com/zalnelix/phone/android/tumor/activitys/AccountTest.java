/*
 * Walks the account screens of the tumor app from the home screen. The shared-preference keys
 * login_userid and login_username record who is logged in. loginFromHome empties those keys before
 * opening Home, so the user-centre button leads to UserLogin. logIn and fillRegister fill a form
 * and press submit, and waitForToast waits for the message each outcome shows. signIn plays the
 * third-party sign-in by requesting the page itself and handing the redirect target to the WebView
 * client as a finished page. Tests set preferences and users before opening screens, since the
 * screens read them as they open.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.TumorTestCase;
import com.zalnelix.phone.android.tumor.views.DragGrid;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, third-party login, register, passwords, account page and logout, More. */
public class AccountTest extends TumorTestCase {

    static UserLogin loginFromHome() {
        // Empty strings, not removed keys, mark the logged-out state that later assertions compare
        // against.
        prefs().edit().putString("login_username", "").putString("login_userid", "").commit();
        Home home = HomeTest.openHome();
        home.findViewById(R.id.user_center).performClick();
        return next(home, UserLogin.class);
    }

    static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void logIn(UserLogin login, String username, String password) {
        login.usernameInput.setText(username);
        login.passwordInput.setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Plays the browser on the sign-in page: fills in the account and returns where it is sent. */
    public static String signIn(String page, String account) throws Exception {
        // Appends the account to the page's query, URL-encoded as UTF-8, so a blank or non-ASCII
        // name can be sent.
        URL url = new URI(page + "&account=" + URLEncoder.encode(account, "UTF-8")).toURL();
        // Passing the address through URI.toASCIIString percent-encodes any non-ASCII character
        // left in it before the connection opens.
        HttpURLConnection connection = (HttpURLConnection) new URL(new URI(url.toString()).toASCIIString()).openConnection();
        // getHeaderField sends the request. Because redirects are not followed, the Location
        // header holds the address the page sends the browser to, which callers pass to
        // onPageFinished.
        connection.setInstanceFollowRedirects(false);
        String location = connection.getHeaderField("Location");
        connection.disconnect();
        return location;
    }

    @Test
    public void loginRefusesAWrongPasswordAndKeepsTheUserForTheUserCentre() {
        UserLogin login = loginFromHome();
        logIn(login, "wangyisheng", "wrong");
        // A failed login keeps the screen open, so the same form can be tried again.
        waitForToast("登录失败，请重试");
        assertFalse(login.isFinishing());

        logIn(login, "wangyisheng", "doctor2012");
        waitUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1002", prefs().getString("login_userid", ""));
        assertEquals("wangyisheng", prefs().getString("login_username", ""));
        assertEquals("王医生", prefs().getString("login_usernickname", ""));

        Home home = HomeTest.openHome();
        home.findViewById(R.id.user_center).performClick();
        // With a user stored, the same button now opens the user centre instead of the login.
        assertEquals("com.zalnelix.phone.android.usercenter.activity.UserCenterIndex",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qqAndWeiboSignInThroughTheirPages() throws Exception {
        UserLogin login = loginFromHome();
        // register_layout starts the first third-party sign-in page and option_layout the second,
        // each started for a result.
        login.findViewById(R.id.register_layout).performClick();
        IntentForResult qq = shadowOf(login).getNextStartedActivityForResult();
        OtherLogin page = start(OtherLogin.class, qq.intent);
        WebView web = page.webView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/qq/qq_to_login.php?") && url.endsWith("&channel=android"));
        // The WebView itself is not driven. The redirect target from signIn is handed to
        // onPageFinished as if the browser had reached it, and on success the page finishes with
        // 999.
        shadowOf(web).getWebViewClient().onPageFinished(web, signIn(url, "张三"));
        assertTrue(page.isFinishing());
        assertEquals(999, shadowOf(page).getResultCode());
        // The login screen receives that result through receiveResult, then finishes and stores
        // the account.
        shadowOf(login).receiveResult(qq.intent, 999, shadowOf(page).getResultIntent());
        assertTrue(login.isFinishing());
        // The uid is whatever the server assigned in its third-party login table, so it is read
        // back rather than fixed.
        String uid = server.where("tumor_other_logins", "type", "qq", "account", "张三").get(0).get("uid").getAsString();
        assertEquals(uid, prefs().getString("login_userid", ""));
        assertEquals("张三", prefs().getString("login_username", ""));

        // A blank account: the page sends the browser to the failure address, nobody is logged in.
        UserLogin again = loginFromHome();
        again.findViewById(R.id.option_layout).performClick();
        IntentForResult weibo = shadowOf(again).getNextStartedActivityForResult();
        OtherLogin weiboPage = start(OtherLogin.class, weibo.intent);
        String weiboUrl = shadowOf(weiboPage.webView).getLastLoadedUrl();
        assertTrue(weiboUrl, weiboUrl.contains("/weibo_login/index.php?"));
        // signIn encodes the single space. The result code -2 leaves the login screen open with no
        // user id stored.
        shadowOf(weiboPage.webView).getWebViewClient().onPageFinished(weiboPage.webView, signIn(weiboUrl, " "));
        assertEquals(-2, shadowOf(weiboPage).getResultCode());
        shadowOf(again).receiveResult(weibo.intent, -2, shadowOf(weiboPage).getResultIntent());
        assertFalse(again.isFinishing());
        assertEquals("", prefs().getString("login_userid", ""));
    }

    /**
     * The same password goes into both the password and confirm fields, and the e-mail goes into
     * phoneInput.
     */
    static void fillRegister(UserRegister form, String name, String password, String email) {
        form.usernameInput.setText(name);
        form.passwordInput.setText(password);
        form.confirmInput.setText(password);
        form.phoneInput.setText(email);
        form.findViewById(R.id.register_submit_btn).performClick();
    }

    @Test
    public void registerMapsEachRefusalAndLogsTheNewUserIn() {
        UserLogin login = loginFromHome();
        login.findViewById(R.id.register_btn).performClick();
        UserRegister form = next(login, UserRegister.class);
        // Each refusal is checked on the same open form: a taken username, a taken e-mail, a
        // character outside the allowed ones, and an e-mail with no @.
        fillRegister(form, "wangyisheng", "abc123", "new@mail.example");
        waitForToast("用户名已经存在，请重试");
        fillRegister(form, "zhaoliu", "abc123", "wang@mail.example");
        waitForToast("邮箱已经存在，请重试");
        fillRegister(form, "zhao!liu", "abc123", "zhaoliu@mail.example");
        waitForToast("用户名含非法字符，请重试");
        fillRegister(form, "zhaoliu", "abc123", "zhaoliu");
        waitForToast("邮箱格式不正确，请重试");
        // An & in the password must survive the request, as the later login with it shows.
        fillRegister(form, "zhaoliu", "abc&123", "zhaoliu@mail.example");
        waitUntil(form::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        String uid = server.where("usercenter_users", "username", "zhaoliu").get(0).get("uid").getAsString();
        assertEquals(uid, prefs().getString("login_userid", ""));
        assertEquals("zhaoliu", prefs().getString("login_username", ""));
        // Whatever is stored as the password must not contain the plain text.
        assertFalse(prefs().getString("login_password", "").contains("abc&123"));

        // The registered account logs in.
        UserLogin next = loginFromHome();
        logIn(next, "zhaoliu", "abc&123");
        waitUntil(next::isFinishing);
        assertEquals(uid, prefs().getString("login_userid", ""));
        assertFalse(prefs().getString("login_password", "").contains("abc&123"));
    }

    @Test
    public void passwordResetMailsTheUserWhenNameAndMailMatch() {
        UserLogin login = loginFromHome();
        login.findViewById(R.id.forget_password).performClick();
        UserRePassword reset = next(login, UserRePassword.class);
        reset.usernameInput.setText("liming");
        // On this screen passwordInput holds the e-mail, and name and e-mail must belong to the
        // same user.
        reset.passwordInput.setText("other@mail.example");
        reset.findViewById(R.id.submit_btn).performClick();
        waitForToast("用户名和邮箱不匹配");
        reset.passwordInput.setText("liming@mail.example");
        reset.findViewById(R.id.submit_btn).performClick();
        waitUntil(reset::isFinishing);
        assertEquals("邮件已发送，请查收", ShadowToast.getTextOfLatestToast());
        JsonObject mail = server.table("tumor_password_mails").get(0);
        assertEquals("liming@mail.example", mail.get("to").getAsString());
        assertEquals("肿瘤医生[重置密码]", mail.get("title").getAsString());
    }

    static Mainmore openMore() {
        // Home arranges its grid from index_order. Setting it to HomeTest.ORDER fixes where the
        // More item sits, so indexOf finds its position.
        prefs().edit().putString("index_order", HomeTest.ORDER).commit();
        Home home = HomeTest.openHome();
        DragGrid grid = home.gridViews.get(0);
        int position = home.pageItems.get(0).indexOf("更多");
        // Clicks the child at that index, passing the index as both position and id, which starts
        // Mainmore.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return next(home, Mainmore.class);
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginUses() {
        // A user of its own is added, so changing the password leaves the seeded users' passwords
        // alone.
        JsonObject user = new JsonObject();
        user.addProperty("uid", "1901");
        user.addProperty("username", "sunqi");
        user.addProperty("password", "sunqi2012");
        user.addProperty("email", "sunqi@mail.example");
        server.table("usercenter_users").add(user);
        prefs().edit().putString("login_username", "sunqi").putString("login_userid", "1901").commit();
        Mainmore more = openMore();
        more.findViewById(R.id.change_pass).performClick();
        UserChangePassword change = next(more, UserChangePassword.class);
        change.oldPasswordInput.setText("wrong");
        change.newPasswordInput.setText("sunqi2013");
        change.confirmPasswordInput.setText("sunqi2013");
        change.findViewById(R.id.btn_submit).performClick();
        waitForToast("原密码不正确");
        change.oldPasswordInput.setText("sunqi2012");
        change.findViewById(R.id.btn_submit).performClick();
        waitUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        UserLogin login = loginFromHome();
        // The old password must now fail and the new one succeed.
        logIn(login, "sunqi", "sunqi2012");
        waitForToast("登录失败，请重试");
        logIn(login, "sunqi", "sunqi2013");
        waitUntil(login::isFinishing);
        assertEquals("1901", prefs().getString("login_userid", ""));
    }

    static void confirmLogout(String name) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前用户：" + name + "，是否要退出？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Calls frames after the click, before callers check the cleared state.
        frames();
    }

    @Test
    public void accountPageAndMoreLogOut() {
        prefs().edit().putString("login_username", "liming").putString("login_userid", "1001").commit();
        Home home = HomeTest.openHome();
        home.findViewById(R.id.index_menu_login).performClick();
        UserManage manage = next(home, UserManage.class);
        TextView name = manage.findViewById(R.id.login_out_tv);
        assertEquals("liming", name.getText().toString());
        manage.findViewById(R.id.logout_layout).performClick();
        confirmLogout("liming");
        // Logging out empties the label and both keys, matching the logged-out state loginFromHome
        // sets.
        assertEquals("", name.getText().toString());
        assertEquals("", prefs().getString("login_username", null));
        assertEquals("", prefs().getString("login_userid", null));
        // Logged out, the same row opens the login.
        manage.findViewById(R.id.logout_layout).performClick();
        assertEquals(UserLogin.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());

        prefs().edit().putString("login_username", "liming").putString("login_userid", "1001").commit();
        Mainmore more = openMore();
        // content1 is the logout row on More, and after it the country label is blank.
        more.findViewById(R.id.content1).performClick();
        confirmLogout("liming");
        assertEquals("", ((TextView) more.findViewById(R.id.user_country)).getText().toString());
        assertEquals("", prefs().getString("login_userid", null));
    }

    @Test
    public void moreRowsOpenTheirScreens() {
        prefs().edit().putString("login_username", "").putString("login_userid", "").commit();
        // The firstStart answers make the user-type row read as a doctor. delete_layout later
        // removes the first key.
        firstStart().edit().putString("first", "1").putString("type", "医生").commit();
        Mainmore more = openMore();
        assertEquals("我是医生(点击修改)", ((TextView) more.findViewById(R.id.user_type)).getText().toString());

        // The ids do not follow their targets: feedback opens Law, and feedback_txt opens the
        // feedback screen.
        more.findViewById(R.id.feedback).performClick();
        Law law = next(more, Law.class);
        assertEquals(app().getString(R.string.law_statement), ((TextView) law.findViewById(R.id.law_text)).getText().toString());
        more.findViewById(R.id.feedback_txt).performClick();
        assertEquals("com.zalnelix.phone.android.analysis.common.SendFeedback",
                shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        more.findViewById(R.id.content_guan).performClick();
        assertEquals(MyfavIndexActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        more.findViewById(R.id.tips_content).performClick();
        assertEquals(Code_Check_Activity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        // Logged out, the password change asks for a login first.
        more.findViewById(R.id.change_pass).performClick();
        assertEquals("请先登陆", ShadowToast.getTextOfLatestToast());

        // The update row shows the newer-version dialog, which is dismissed before the next row is
        // clicked.
        more.findViewById(R.id.more_update_check).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // The identity row forgets the answers and asks the questions again.
        more.findViewById(R.id.delete_layout).performClick();
        assertEquals(User_Identify_First.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        assertFalse(firstStart().contains("first"));
        // Besides starting the questions, the identity row finishes More.
        assertTrue(more.isFinishing());
    }
}
