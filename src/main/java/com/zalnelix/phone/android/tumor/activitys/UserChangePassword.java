/*
 * Password change screen. onCreate starts a background HandlerThread with a Handler on its looper,
 * so Runnables posted to workHandler run off the main thread. It also prepares a loading dialog,
 * finds the account field and three password fields, and wires the submit button to
 * ChangePasswordSubmitListener. The work itself is the ChangePasswordRunnable held in
 * changePasswordTask.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.LoginConfig;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.views.YdDialog;

/**
 * 修改密码
 */
public class UserChangePassword extends BaseActivity{
    // Debugging
    static final String TAG = "UserLogin";

	LoginConfig sessionManager = LoginConfig.getInstance();
	private boolean firstRun = true;

	
	AutoCompleteTextView accountInput = null;
    EditText oldPasswordInput = null;
    EditText newPasswordInput = null;
    EditText confirmPasswordInput = null;
	private Button submitButton = null;
	private Button cancelButton = null;
	YdDialog loadingDialog;

    
    Handler workHandler = null;
    private HandlerThread workThread = null;

    private LinearLayout contentLayout = null;
	private LinearLayout progressLayout = null;

	private String cachedPassword = null;
	private TextView titleView = null;

    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_re_password);


        // The thread must be started before getLooper is called, since getLooper returns null for
        // a thread that has not started.
        workThread = new HandlerThread("user_re_password");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());
        loadingDialog = new YdDialog(this);
        loadingDialog.setTitle("温馨提示");
        loadingDialog.setMessage("正在修改...");
        
		((TextView)findViewById(R.id.layout_top_bar_title)).setText("修改密码");

        this.showBackButton();
        this.accountInput = (AutoCompleteTextView)findViewById(R.id.txt_account);
        this.oldPasswordInput = (EditText)findViewById(R.id.txt_old_password);
        this.newPasswordInput = (EditText)findViewById(R.id.txt_new_password);
        this.confirmPasswordInput = (EditText)findViewById(R.id.txt_confirm_password);
        this.submitButton = (Button)findViewById(R.id.btn_submit);
        
        
        submitButton.setOnClickListener(new ChangePasswordSubmitListener(this));
    }
    
    /**
     * Built when the activity object is constructed, before onCreate has found any views, so it is
     * given the activity rather than the input fields.
     */
    Runnable changePasswordTask = new ChangePasswordRunnable(this);

}
