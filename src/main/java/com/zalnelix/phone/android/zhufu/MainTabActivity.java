/*
 * Copies the launch extras into static fields so the part's other screens can read them. It then
 * builds a TabHost of four tabs, each hosting its own activity, and starts AutoLoginTask. The back
 * key opens a confirm dialog whose positive button, through ExitDialogListener, ends this host.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TabHost;

/**
 * The news and community part's tab host, opened from Home with the extras App_packname (the
 * app's package) and user_log (the login screen's class name): news, messages, my info, more.
 */
public class MainTabActivity extends TabActivity {

	/** The login screen the part opens when a job needs a user (the extra user_log). */
	public static String USER_LOGIN_ACTIVITY = "com.zalnelix.phone.android.zhufu.UserLogin";

	/** The package of the app that hosts the part (the extra App_packname). */
	public static String APPPACKNAME = "com.zalnelix.phone.android.tumor";

	/**
	 * Set from the switchUser extra on every onCreate, and false when that extra is absent.
	 */
	boolean switchUser = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// These fields are static, so a later launch without these extras keeps the last values
		// given rather than the defaults.
		if (intent.getStringExtra("user_log") != null) {
			USER_LOGIN_ACTIVITY = intent.getStringExtra("user_log");
		}
		if (intent.getStringExtra("App_packname") != null) {
			APPPACKNAME = intent.getStringExtra("App_packname");
		}
		switchUser = intent.getBooleanExtra("switchUser", false);
		// TabActivity needs a TabHost in this layout before getTabHost is called.
		setContentView(R.layout.maintabs);

		TabHost tabHost = getTabHost();
		// Tabs appear in call order, so news is index 0 and is shown first.
		addTab(tabHost, "news", R.string.main_news, new Intent(this, ShareTabActivity.class));
		addTab(tabHost, "message", R.string.main_message, new Intent(this, MessageActivity.class));
		addTab(tabHost, "myinfo", R.string.main_my_info, new Intent(this, MyInfoTabActivity.class));
		addTab(tabHost, "more", R.string.main_more, new Intent(this, MoreActivity.class));

		// Started only after all four tabs are added, so the tab activities are already requested
		// when it begins.
		new AutoLoginTask(this).execute();
	}

	private void addTab(TabHost tabHost, String tag, int label, Intent content) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(label)).setContent(content));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setMessage(R.string.main_exit_confirm)
					.setPositiveButton(R.string.menu_ok, new ExitDialogListener(this))
					.setNegativeButton(R.string.menu_cancel, null).show();
			// Returning true consumes the key, so the default finish does not run; the activity
			// ends only through the dialog's positive button.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	void exit() {
		finish();
	}
}
