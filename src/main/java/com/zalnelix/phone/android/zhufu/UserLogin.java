/*
 * Runs the login screen: it shows a layout looked up by name, fills the username from preferences
 * and attaches listeners for login, register, QQ and Weibo buttons. run() sends the username and a
 * digest of the password through UserService, parses the JSON reply and stores the user fields in
 * the default SharedPreferences. onActivityResult handles a child screen's outcome, including
 * result code 999, which carries uid and uname extras. Both success paths read mSaveUsername to
 * decide whether last_login_username keeps the name or is blanked, and both end by finishing the
 * activity.
 */
package com.zalnelix.phone.android.zhufu;

import com.zalnelix.phone.android.tumor.App;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalnelix.phone.android.share.BaseActivity;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登陆业务处理
 * 
 */
public class UserLogin extends BaseActivity implements Runnable {
	
	private static final String TAG = "UserLogin";

	private UserService userService = UserService.getInstance();

	App mApp = null;


	/**
	 * Set from the launching intent in onCreate; when true, a successful run() opens
	 * WelcomeActivity instead of returning a result to the caller.
	 */
	private boolean switchUser = false;

	/**
	 * Defaults to true; when false, both success paths store an empty last_login_username, so the
	 * field starts blank on the next visit.
	 */
	boolean mSaveUsername = true;

	AutoCompleteTextView mLoginText = null;
	EditText mPasswordText = null;

	private CheckBox mSaveUsernameCheckBox = null;
	private Button mBtnLogin = null;
	private Button mBtnRegister_zhufu = null;
	
	private LinearLayout sina_login_layout = null;
	private LinearLayout qq_login_layout = null;
	
	
	/**
	 * Filled in onCreate with the TelephonyManager device id.
	 */
	String imie = null;
	@Override
	public View createContentView() {
		LayoutInflater mInflater = getLayoutInflater();
		return mInflater.inflate(
				ResourceUtils.getResourceId(this, "layout", "login_zhufu"), null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.i(TAG, "onActivityResult resultCode=" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 acts on RESULT_OK: it passes success on to this screen's caller and
		// closes it.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				setResult(Activity.RESULT_OK);
				finish();
			default:
				break;
			}
		}else if( resultCode == 999){
			if(data == null){ 
				return;
			}else{
				Bundle extra = data.getExtras();
				String uid = extra.getString("uid");
				String uname = extra.getString("uname");
				
				Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();

				SharedPreferences.Editor settings = PreferenceManager
						.getDefaultSharedPreferences(this).edit();

				// Only the name and id are saved here, not the password digest, timestamp or
				// profile fields that run() stores.
				settings.putString("login_username", uname);
				settings.putString("login_userid", uid);
				

				if (mSaveUsername) {
					settings.putString(
							"last_login_username", uname);
				} else {
					settings.putString(
							"last_login_username", "");
				}
				settings.commit();
				setResult(Activity.RESULT_OK);
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mApp = new App(this);
		
		// The extra is read under the key as spelled, "swtichUser".
		switchUser = getIntent().getBooleanExtra("swtichUser", false);
		mLoginText = (AutoCompleteTextView) findViewById(R.id.login_username);
		mPasswordText = (EditText) findViewById(R.id.login_password);
		mSaveUsernameCheckBox = (CheckBox) findViewById(R.id.login_save_username);
		mBtnLogin = (Button) findViewById(R.id.btn_login);
		mBtnRegister_zhufu = (Button) findViewById(R.id.zhufu_btn_login_register);
		sina_login_layout = (LinearLayout)findViewById(R.id.sina_login_layout);
		qq_login_layout = (LinearLayout)findViewById(R.id.qq_login_layout);
		
		TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		imie = tm.getDeviceId();
		
		// Falls back to an empty string when no name was saved.
		mLoginText
				.setText(PreferenceManager.getDefaultSharedPreferences(this)
						.getString("last_login_username", ""));
		mSaveUsernameCheckBox
				.setOnCheckedChangeListener(new UserLoginCheckedListener(this));
		mBtnLogin.setOnClickListener(new UserLoginClickListener(this));
		mBtnRegister_zhufu.setOnClickListener(new UserLoginRegisterListener(this));
		qq_login_layout.setOnClickListener(new OtherLoginQqListener(this));
		sina_login_layout.setOnClickListener(new OtherLoginWeiboListener(this));
		setTitle(R.string.tip_userlogin);
		enableLeftButton(
				ResourceUtils.getResourceId(this, "drawable", "share_back"),
				new LoginCancelListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// Back records login_canceled as true in preferences, then returns RESULT_CANCELED.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			PrefUtils.putValue(this, "login_canceled", Boolean.valueOf(true));
			setResult(Activity.RESULT_CANCELED);
			finish();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;

	}

	@Override
	public void run() {
		
		showToast(getString(R.string.share_tip_data_sendding));
		String username = mLoginText.getText().toString().trim();
		String password = mPasswordText.getText().toString().trim();
		// The trimmed password is digested once; that value is both sent to the server and stored
		// as login_password.
		String encodedPassword = StringUtils.digest(password);
		String resp = userService.login(username, encodedPassword);
		Log.i(TAG, "login.resp received=" + (resp != null));
		// A null reply shows a failure toast and leaves the screen open so the user can retry.
		if (resp == null) {
			showToast("登录失败，请重试");
			return;
		}
		JSONObject user = null;
		try {
			user = new JSONObject(resp);
		} catch (JSONException ex) {
			// A parse error leaves user null, which the next check turns into a failure toast.
			error("解析用户登录信息出错", ex);
		}
		if (user == null) {
			showToast("登录失败，请稍后重试");
			return;
		}
		showToast("登录成功");
		SharedPreferences.Editor settings = PreferenceManager
				.getDefaultSharedPreferences(this).edit();

		settings.putLong("login_dateline",
				System.currentTimeMillis());
		settings.putString("login_username", username);
		settings.putString("login_password", encodedPassword);
		// optString returns an empty string for missing keys, so absent fields are stored as ""
		// rather than failing.
		settings.putString("login_userid", user
				.optString("uid"));
		settings.putString("login_usernickname", user
				.optString("unickname"));
		settings.putString("login_useravatar", user
				.optString("uiconurl"));
		settings.putString("login_userinfo", resp);

		if (mSaveUsername) {
			settings.putString("last_login_username",
					username);
		} else {
			settings.putString("last_login_username", "");
		}
		// commit writes synchronously, so the PrefUtils reads logged below see the new values.
		settings.commit();
		Log.i(TAG,
				"login.PREF_LOGIN_USERNICKNAME="
						+ PrefUtils.getString(this,
								"login_usernickname", ""));
		Log.i(TAG, "login.PREF_LOGIN_USERAVATAR="
				+ PrefUtils.getString(this, "login_useravatar", ""));

		// In switch-user mode, WelcomeActivity is started with CLEAR_TOP and NEW_TASK and a
		// "switchUser" extra. Otherwise RESULT_OK is returned. finish() runs in both cases.
		if (switchUser) {
			Intent intent = new Intent(UserLogin.this, WelcomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra("switchUser", true);
			startActivity(intent);
		} else {
			setResult(Activity.RESULT_OK);
		}

		finish();
	}

}
