/*
 * Registration screen that collects username, password, confirmation and phone, and passes
 * submission to RegisterFormClickListener. onCreate starts a HandlerThread for background work,
 * keeps its Handler in workerHandler, reads the device id and prepares the loading dialog.
 * registerRunnable is the RegisterTask built for this activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.LoginConfig;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.views.YdDialog;

public class UserRegister extends BaseActivity {

    final static String TAG = "UserRegister";
    
    LoginConfig appConfig = LoginConfig.getInstance();

    AutoCompleteTextView usernameInput = null;
    EditText passwordInput = null;
    EditText confirmInput = null;
    EditText phoneInput = null;
    
    private Button submitButton = null;
    /**
     * Package-visible and null until onCreate; work posted to it runs on workerThread.
     */
    Handler workerHandler = null;
    private HandlerThread workerThread = null;
    /**
     * Filled in onCreate from TelephonyManager.getDeviceId and left package-visible for other
     * classes here.
     */
    String deviceId = null; // 手机设备id
    YdDialog loadingDialog = null;
    ///////////////////////////////////////////////////////////////////////////
    // Networking and threading support
    ///////////////////////////////////////////////////////////////////////////
    Runnable registerRunnable = new RegisterTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_form);
        
        // 创建后台线程
        workerThread = new HandlerThread("user_register");
        workerThread.start();
        // getLooper waits until the started thread has a looper, so the handler can be built
        // straight after start.
        workerHandler = new Handler(workerThread.getLooper());
        // 获取手机iemi
        deviceId = ((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        // to show register dialog
        loadingDialog = new YdDialog(this);
        loadingDialog.setTitle("温馨提示");
        loadingDialog.setMessage("正在注册...");
        TextView title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText("用户注册");
        
        showBackButton();
        
        // 界面初始化
        usernameInput = (AutoCompleteTextView)findViewById(R.id.register_username_input);
        passwordInput = (EditText)findViewById(R.id.register_password_input);
        confirmInput = (EditText)findViewById(R.id.confirm_input);
        phoneInput = (EditText)findViewById(R.id.phone_input);
        submitButton = (Button)findViewById(R.id.register_submit_btn);
        
        // 注册
        submitButton.setOnClickListener(new RegisterFormClickListener(this));
    }
}
