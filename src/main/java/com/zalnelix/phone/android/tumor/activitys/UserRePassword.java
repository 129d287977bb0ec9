/*
 * Password reset screen that pre-fills the last remembered username and hands submission to
 * PasswordResetClickListener. onCreate starts a HandlerThread whose looper backs workerHandler,
 * builds the loading dialog and finds the input views. resetRunnable is the PasswordResetTask for
 * this activity. The package-visible fields are the ones listener classes in this package can
 * reach.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.LoginConfig;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.views.YdDialog;

public class UserRePassword extends BaseActivity {

    final static String TAG = "UserLogin";
    LoginConfig appConfig = LoginConfig.getInstance();
    private boolean rememberAccount = true; // 是否记住用户名

    AutoCompleteTextView usernameInput = null;
    EditText passwordInput = null;
    private CheckBox rememberCheck = null;
    private Button submitButton = null;
    private Button cancelButton = null;
    /**
     * Null until onCreate; runnables posted to it run on workerThread rather than the main thread.
     */
    Handler workerHandler = null;
    private HandlerThread workerThread = null;
    private LinearLayout contentLayout = null;
    private LinearLayout footerLayout = null;
    private String savedValue = null;
    private TextView titleText = null;
    
    YdDialog loadingDialog = null;
    
    /**
     * Created during field initialization, before onCreate has found any view or set
     * workerHandler.
     */
    Runnable resetRunnable = new PasswordResetTask(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_reset);
        
        // 创建后台线程
        workerThread = new HandlerThread("user_re_password");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        
        TextView title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText("重置密码");
        
        // showBackButton comes from BaseActivity and is called only after setContentView has set
        // the layout.
        showBackButton();
        
        // to show reset dialog
        loadingDialog = new YdDialog(this);
        loadingDialog.setTitle("温馨提示");
        loadingDialog.setMessage("正在重置...");
        
        // 界面初始化
        usernameInput = (AutoCompleteTextView)findViewById(R.id.username_input);
        passwordInput = (EditText)findViewById(R.id.reset_password_input);
        submitButton = (Button)findViewById(R.id.submit_btn);
        cancelButton = (Button)findViewById(R.id.register_btn);
        
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the same last_login_username preference that the login screen writes, or "" when
        // it is absent.
        String lastUser = prefs.getString("last_login_username", "");
        usernameInput.setText(lastUser);
        
        // 提交
        submitButton.setOnClickListener(new PasswordResetClickListener(this));
    }
}
