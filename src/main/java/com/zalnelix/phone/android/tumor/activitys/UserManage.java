/*
 * Account screen that shows the logged-in username on a login/logout row and links to
 * registration. setupViews wires the back button, that row and the register row to listener
 * classes of this package. onResume refreshes the row text from the login_username preference each
 * time the screen returns to the front.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.LoginCallback;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

public class UserManage extends Activity implements LoginCallback {
    // Activity to show user information and allow user to manage their information.
    protected Activity activity;

    ///////////////////////////////////////////////////////////////////////////
    // View construction and callback function
    ///////////////////////////////////////////////////////////////////////////
    private void setupViews() {
        // Title
        ImageButton button = (ImageButton)findViewById(R.id.back_btn);   // Back button.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new UserManageCloseListener(this));

        // Login/logout button
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.logout_layout);
        TextView login_out_btn = (TextView) layout.findViewById(R.id.login_out_tv);

        // An empty stored name leaves the row with no text.
        String username = PreferenceUtil.getStringPref(this, "login_username", "");
        login_out_btn.setText(username);
        layout.setOnClickListener(new LogoutOrLoginListener(this, login_out_btn));

        // Register insurance
        layout = (RelativeLayout)findViewById(R.id.register_int_layout);
        layout.setOnClickListener(new OpenRegisterListener(this));
    }

    ///////////////////////////////////////////////////////////////////////////
    // System callback and default function
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_manage);

        setupViews();
    }

    @Override
    protected void onResume() {
        // update username.
        TextView login_out_btn = (TextView)findViewById(R.id.login_out_tv);
        String logined_username = PreferenceUtil.getStringPref(this, "login_username", "");
        login_out_btn.setText(logined_username);

        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

}
