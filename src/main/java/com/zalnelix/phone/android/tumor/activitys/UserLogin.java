/*
 * Login screen that keeps a background HandlerThread for network work and stores the logged-in
 * user in default shared preferences. onCreate starts the worker thread, reads the device id,
 * prepares the loading dialog and wires listener classes from this package, which can reach the
 * package-visible fields. A successful login comes back through onActivityResult with result code
 * 999; that saves uname and uid and closes this screen with RESULT_OK. Back closes it with
 * RESULT_CANCELED.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.LoginConfig;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.views.YdDialog;

public class UserLogin extends BaseActivity {

    final static String TAG = "UserLogin";
    LoginConfig appConfig = LoginConfig.getInstance();
    /**
     * Starts true, so onActivityResult stores the name as last_login_username unless this has been
     * set to false first.
     */
    boolean rememberAccount = true; // 是否记住用户名

    AutoCompleteTextView usernameInput = null;
    EditText passwordInput = null;
    private CheckBox rememberCheck = null;
    private Button loginButton = null;
    private Button registerButton = null;
    /**
     * Bound to workerThread's looper in onCreate, so anything posted to it runs off the main
     * thread; it is null before onCreate.
     */
    Handler workerHandler = null;
    private HandlerThread workerThread = null;
    private LinearLayout optionLayout = null;
    private LinearLayout registerLayout = null;
    String deviceId = null; // 手机设备id
    YdDialog loadingDialog = null;
    private TextView forgotPasswordText = null;
    
    ///////////////////////////////////////////////////////////////////////////
    // Networking and threading support
    ///////////////////////////////////////////////////////////////////////////
    Runnable loginRunnable = new LoginRunnable(this);
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	Log.i(TAG, "onActivityResult resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // For RESULT_OK only request code 1 is handled: it passes RESULT_OK on to this screen's
        // caller and closes. Other request codes do nothing.
        if (resultCode == Activity.RESULT_OK) {
 
            switch (requestCode) {
                case 1:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
        } else if (resultCode == 999) {
            if (data != null){
                Bundle bun = data.getExtras();
                String uid = bun.getString("uid");
                String uname = bun.getString("uname");
                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
                
                // save the uid and uname
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("login_username", uname);
                editor.putString("login_userid", uid);
                // onCreate pre-fills the username from last_login_username, so storing "" makes
                // the next login start with a blank field.
                if (rememberAccount) {
                    editor.putString("last_login_username", uname);
                } else {
                    editor.putString("last_login_username", "");
                }
                // commit writes synchronously, so the values are saved before finish returns
                // control to the caller.
                editor.commit();
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
    
    /***************************************************************************
     * button actions
     ***************************************************************************/
    private void setupForgotPassword() {
        forgotPasswordText = (TextView)findViewById(R.id.forget_password);
        // fromHtml turns the u tags into underlined text.
        forgotPasswordText.setText(Html.fromHtml("<u>忘记密码</u>"));
        forgotPasswordText.setOnClickListener(new RePasswordClickListener(this));
    }

    private void setupBackButton() {
        View back_btn = findViewById(R.id.back_btn);
        back_btn.setVisibility(View.VISIBLE);
        back_btn.setOnClickListener(new LoginCancelListener(this));
    }

    /***************************************************************************
     * 系统回调函数
     ***************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The layout must be set before every findViewById call below, including those inside
        // setupBackButton and setupForgotPassword.
        setContentView(R.layout.login_main);
        
        // 创建后台线程
        workerThread = new HandlerThread("user_login");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        // 获取手机iemi
        deviceId = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        // to show login dialog
        loadingDialog = new YdDialog(this);
        loadingDialog.setTitle("温馨提示");
        loadingDialog.setMessage("正在登陆...");
        TextView title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText("用户登录");
        
        setupBackButton();
        setupForgotPassword();
        // 界面初始化
        usernameInput = (AutoCompleteTextView)findViewById(R.id.username_input);
        passwordInput = (EditText)findViewById(R.id.password_input);
        rememberCheck = (CheckBox)findViewById(R.id.remember_account_checkbox);
        loginButton = (Button)findViewById(R.id.login_btn);
        registerButton = (Button)findViewById(R.id.register_btn);
        optionLayout = (LinearLayout)findViewById(R.id.option_layout);
        registerLayout = (LinearLayout)findViewById(R.id.register_layout);
        
        // Falls back to an empty username when nothing was saved or remembering was off.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String lastUser = prefs.getString("last_login_username", "");
        usernameInput.setText(lastUser);

        rememberCheck.setOnCheckedChangeListener(new RememberCheckListener(this));
        // 登录
        loginButton.setOnClickListener(new LoginSubmitListener(this));
        // 注册
        registerButton.setOnClickListener(new RegisterClickListener(this));
        registerLayout.setOnClickListener(new QqLoginListener(this));
        optionLayout.setOnClickListener(new WeiboLoginListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean ret = true;
        switch (keyCode) {
        // Back stores login_canceled = true, reports RESULT_CANCELED and consumes the key; every
        // other key goes to the default handling.
        case KeyEvent.KEYCODE_BACK:
            // 设置标志
             PreferenceUtil.putPref(UserLogin.this,"login_canceled",true);
            setResult(RESULT_CANCELED);
            finish();
            break;
        default:
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
