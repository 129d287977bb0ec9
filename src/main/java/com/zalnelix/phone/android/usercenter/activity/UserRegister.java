/*
 * Registration screen with username, password and email fields and a submit button wired to
 * RegisterSubmitClickListener. onCreate reads the device id from TelephonyManager into imie,
 * prepares a progress dialog, and starts a HandlerThread named user_register whose looper backs
 * the handler. registerTask is a RegisterTask built with this activity. onDestroy quits the
 * thread.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;
import com.zalnelix.phone.android.tumor.views.YdDialog;

public class UserRegister extends Activity {

    final static String TAG = "UserRegister";
    /**
     * Context for resource lookups: UserContext.context when it is set, otherwise this activity.
     */
    private Context context = null;
    private GlobalUtil globalUtils = null;
    UserService userService = UserService.getInstance();
    AutoCompleteTextView mLoginText = null;
    EditText mPasswordText = null;
    EditText mEmailText = null;
    private Button mBtnRegister = null;

    Handler handler = null;
    private HandlerThread handlerThread = null;
    String imie = null;

    YdDialog ydDialog = null;

    /**
     * Created with this activity at construction time, before any view, imie or the handler
     * exists.
     */
    Runnable registerTask = new RegisterTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(UserContext.context != null){
            this.context = UserContext.context;
        }else{
            this.context = UserRegister.this;
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // getDeviceId requires the phone-state permission on the platform. The result is kept in
        // imie.
        imie = tm.getDeviceId();
        globalUtils = GlobalUtil.getInstance();
        setContentView(globalUtils.getResid(context,"layout","center_register"));

        ydDialog = new YdDialog(this);
        ydDialog.setTitle("温馨提示");
        ydDialog.setMessage("正在注册...");
        // Started before getLooper so the handler attaches to a running looper. The thread is quit
        // in onDestroy.
        handlerThread = new HandlerThread("user_register");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        mLoginText = (AutoCompleteTextView) findViewById(globalUtils.getResid(context,"id","register_username"));
        mPasswordText = (EditText) findViewById(globalUtils.getResid(context,"id","register_password"));
        mEmailText = (EditText) findViewById(globalUtils.getResid(context,"id","register_email"));
        mBtnRegister = (Button) findViewById(globalUtils.getResid(context,"id","btn_register_submit"));

        mBtnRegister.setOnClickListener(new RegisterSubmitClickListener(this));
    }

    @Override
    protected void onDestroy() {
        if (handlerThread != null) {
            handlerThread.quit();
        }
        super.onDestroy();
    }

}
