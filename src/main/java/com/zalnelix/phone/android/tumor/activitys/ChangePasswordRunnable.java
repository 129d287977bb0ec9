/*
 * Sends a password-change request for the logged-in user and reports the server's reply. run reads
 * both password fields and the stored "login_username", then builds the request URL with each
 * value URL-encoded. It downloads the reply through the activity's session manager, closes the
 * loading dialog, and maps the reply code to a toast.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class ChangePasswordRunnable implements Runnable {

    final UserChangePassword activity;
    
    ChangePasswordRunnable(UserChangePassword activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        String oldPassword = activity.oldPasswordInput.getText().toString().trim();
        String newPassword = activity.newPasswordInput.getText().toString().trim();
        String username = PreferenceUtil.getStringPref(activity,
                "login_username", "");

        // Each value is encoded so that characters such as '&' or '=' in a password cannot split
        // the query or add fields; for example, "a&b" is sent as "a%26b".
        String url = activity.getString(R.string.user_change_password_controller)
                + "&username=" + encodeParam(username)
                + "&newpassword=" + encodeParam(newPassword)
                + "&oldpassword=" + encodeParam(oldPassword);

        String url2 = activity.sessionManager.downloadString(url);
        activity.loadingDialog.dismiss();
        // "-2" shows an unknown-username message, "-1" a wrong-old-password message, and "0"
        // success followed by finishing the activity. Any other reply, including null, shows
        // nothing and leaves the screen open.
        if ("-2".equals(url2)) {
            Toast.makeText(activity, "没有此用户名",
                    Toast.LENGTH_SHORT).show();
        } else if ("-1".equals(url2)) {
            Toast.makeText(activity, "原密码不正确",
                    Toast.LENGTH_SHORT).show();
        } else if ("0".equals(url2)) {
            Toast.makeText(activity, "修改成功",
                    Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
