/*
 * Registration screen: onCreate binds the username, password, confirmation and email fields and
 * hooks the submit button to RegisterClickListener. The actual work sits in registerTask, a
 * UserRegisterRunnable built with this activity, which works through the package-private fields
 * and userService. Any result for request 3005 closes this screen with RESULT_OK, whatever result
 * code came back.
 */
package com.zalnelix.phone.android.zhufu;

import com.zalnelix.phone.android.tumor.App;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

/**
 * 用户注册
 */
public class UserRegister extends BaseActivity {

	static final String TAG = "UserRegister";

	UserService userService = UserService.getInstance();

	AutoCompleteTextView mLoginText = null;
	EditText mPasswordText = null;
	EditText mPasswordCfmText = null;
	EditText mEmailText = null;
	private Button mBtnRegister = null;

	App mApp = null;

	/**
	 * Created during construction, before onCreate binds the views, so it may only touch them when
	 * it runs.
	 */
	Runnable registerTask = new UserRegisterRunnable(this);

	@Override
	public View createContentView() {
		LayoutInflater mInflater = getLayoutInflater();
		return mInflater.inflate(
				ResourceUtils.getResourceId(this, "layout", "register"), null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 3005) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle onSavedInstanceState) {
		super.onCreate(onSavedInstanceState);
		mApp = new App(this);
		mLoginText = (AutoCompleteTextView) findViewById(R.id.register_username);
		mPasswordText = (EditText) findViewById(R.id.register_password);
		mPasswordCfmText = (EditText) findViewById(R.id.register_passwordcfm);
		mEmailText = (EditText) findViewById(R.id.register_email);
		mBtnRegister = (Button) findViewById(R.id.btn_register_submit);
		mBtnRegister.setOnClickListener(new RegisterClickListener(this));
		setTitle(R.string.tip_userreg);
		enableLeftButton(ResourceUtils.getResourceId(this, "drawable", "share_back"),
				null);
	}
}
