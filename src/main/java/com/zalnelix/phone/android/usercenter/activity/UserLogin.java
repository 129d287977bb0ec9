/*
 * Login screen. onCreate binds the layout, starts a HandlerThread named user_login with a Handler
 * on its looper, and prepares a progress dialog. initialize then wires the views to their listener
 * classes, each built with this activity, so they can reach package-visible fields such as
 * handler, loginTask and ydDialog. onActivityResult finishes with RESULT_OK in two cases: request
 * 1 comes back OK, or a 999 result carries uid and uname, which are saved first. onDestroy quits
 * the thread.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.usercenter.utils.UserContext;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;
import com.zalnelix.phone.android.tumor.views.YdDialog;

public class UserLogin extends Activity {
    final static String TAG = "UserLogin";
    UserService userService = UserService.getInstance();

    /**
     * Starts true, and a SaveUsernameCheckListener is attached to the checkbox. onActivityResult
     * reads it to decide whether last_login_username keeps the new name or is cleared.
     */
    boolean mSaveUsername = true; // 记住用户名默认真

    private GlobalUtil globalUtils = null;
    AutoCompleteTextView mLoginText = null;
    EditText mPasswordText = null;
    private CheckBox mSaveUsernameCheckBox = null;
    private Context context = null;

    private Button mBtnLogin = null;
    private Button mBtnRegister = null;

    /**
     * Bound to the user_login thread's looper, so anything posted through it runs off the main
     * thread.
     */
    Handler handler = null;
    private HandlerThread handlerThread = null;

    private LinearLayout sina_login_layout = null;
    private LinearLayout qq_login_layout = null;


    YdDialog ydDialog = null;

    /**
     * Created with this activity at construction time, before onCreate has bound any view or
     * created the handler.
     */
    Runnable loginTask = new LoginRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Context for resource lookups: UserContext.context when it is set, otherwise this
        // activity.
        if(UserContext.context != null){
            this.context = UserContext.context;
        }else{
            this.context = UserLogin.this;
        }
        globalUtils = GlobalUtil.getInstance();
        setContentView(globalUtils.getResid(context,"layout","center_login"));

        // The thread must be started before getLooper, because getLooper waits for a running
        // thread's looper. onDestroy quits the thread.
        handlerThread = new HandlerThread("user_login");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        ydDialog = new YdDialog(this);
        ydDialog.setTitle("温馨提示");
        ydDialog.setMessage("正在登陆...");
        initialize();
    }

    @Override
    protected void onDestroy() {
        if (handlerThread != null) {
            handlerThread.quit();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult resultCode=" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1 returning OK only passes RESULT_OK up and closes this screen. Other request
        // codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
        else if (resultCode == 999) {
            // Result 999 needs a data intent, and without one nothing happens. Its uid and uname
            // are stored as login_userid and login_username, and login_userid is the key
            // UserCenterIndex looks up.
            if (data != null) {
                Bundle bundle = data.getExtras();
                String uid = bundle.getString("uid");
                String uname = bundle.getString("uname");
                Toast toast_welcom = Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT);
                toast_welcom.show();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UserLogin.this);

                SharedPreferences.Editor prefsPrivateUids = prefs.edit();
                prefsPrivateUids.putString("login_username", uname);
                prefsPrivateUids.putString("login_userid", uid);
                // When saving is off, an empty string replaces the remembered name instead of
                // removing the key, so initialize prefills an empty field next time.
                if (mSaveUsername )
                    prefsPrivateUids.putString("last_login_username", uname);
                else
                    prefsPrivateUids.putString("last_login_username", "");
                // commit writes synchronously, so the preferences are saved before the activity
                // finishes.
                prefsPrivateUids.commit();

                // 别忘了传递返回的参数
                setResult(RESULT_OK);
                // 关闭当前activity
                finish();
            }

        }
    }

    //初始化事件
    private void initialize() {
        mLoginText = (AutoCompleteTextView) findViewById(globalUtils.getResid(context,"id","login_username"));
        mPasswordText = (EditText) findViewById(globalUtils.getResid(context,"id","login_password"));
        mSaveUsernameCheckBox = (CheckBox) findViewById(globalUtils.getResid(context,"id","login_save_username"));
        mBtnLogin = (Button) findViewById(globalUtils.getResid(context,"id","btn_login"));
        mBtnRegister = (Button) findViewById(globalUtils.getResid(context,"id","login_signup"));
        sina_login_layout = (LinearLayout) findViewById(globalUtils.getResid(context,"id","sina_login_layout"));
        qq_login_layout = (LinearLayout) findViewById(globalUtils.getResid(context,"id","qq_login_layout"));

        // Prefills from last_login_username. A missing key gives an empty field.
        mLoginText.setText(PreferenceManager
                .getDefaultSharedPreferences(this).getString("last_login_username", ""));

        mSaveUsernameCheckBox.setOnCheckedChangeListener(new SaveUsernameCheckListener(this));
        mBtnLogin.setOnClickListener(new LoginClickListener(this));
        mBtnRegister.setOnClickListener(new LoginPostClickListener(this));
        qq_login_layout.setOnClickListener(new QqLoginClickListener(this));
        sina_login_layout.setOnClickListener(new SinaLoginClickListener(this));

    }
}
