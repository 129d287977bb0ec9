/*
 * Builds a settings-style screen whose rows each get their own click listener. onCreate sets the
 * layout and opens the private "tumor_first_start" preferences and editor before calling
 * initViews, because initViews reads the stored "type" from prefs right away. initViews then fills
 * the identity label, the login name and the version text, and wires each row to a listener that
 * receives this activity. getVersionName reads the installed package's versionName. checkUpdate
 * hands the update check to the shared UpdateApk instance.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.common.UpdateApk;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

public class Mainmore extends Activity {

	boolean tips = true;
	boolean tips_code = false;
	boolean autoRefresh = false;
	private SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	public void initViews() {
		TextView tx = (TextView) findViewById(R.id.user_type);
		String type = prefs.getString("type", "");
		if (!type.equals(""))
			tx.setText("我是" + type + "(点击修改)");
		else
			tx.setText("您还没有设置身份(点击设置)");
		
		((TextView) findViewById(R.id.title)).setText("更多");
		ImageButton backButton = (ImageButton) findViewById(R.id.left_button);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new MainmoreCloseListener(this));

		TextView version = (TextView) findViewById(R.id.cloud_layout_text4);
		version.setText(getVersionName());

		RelativeLayout about = (RelativeLayout) findViewById(R.id.content4);
		// The arrow image is taken by child position, so the layout must keep an ImageView at
		// index 2 of this row, or the cast fails.
		ImageView about_bt = (ImageView) about.getChildAt(2);
		View about1 = findViewById(R.id.T5);
		about.setOnClickListener(new ExpandToggleListener(this, about1, about_bt));

		RelativeLayout opinion = (RelativeLayout) findViewById(R.id.feedback);
		ImageView opinion_bt = (ImageView) opinion.getChildAt(2);
		View opinion1 = findViewById(R.id.T6);
		opinion.setOnClickListener(new OpenLawListener(this));

		RelativeLayout opinion_txt = (RelativeLayout) findViewById(R.id.feedback_txt);

		opinion_txt.setOnClickListener(new FeedbackClickListener(this));

		RelativeLayout shouc = (RelativeLayout) findViewById(R.id.content_guan);
		shouc.setOnClickListener(new OpenFavoritesListener(this));

		RelativeLayout login = (RelativeLayout) findViewById(R.id.content1);
		TextView login_text = (TextView) login.findViewById(R.id.user_country);
		// Shows the stored login username, or nothing when "login_username" is absent. The same
		// TextView is handed to LogoutClickListener along with the activity.
		login_text.setText(PreferenceUtil.getStringPref(this, "login_username", ""));
		login.setOnClickListener(new LogoutClickListener(this, login_text));

		RelativeLayout tips_rl = (RelativeLayout) findViewById(R.id.tips_content);

		tips_rl.setOnClickListener(new OpenCodeCheckListener(this));

		RelativeLayout change_pass = (RelativeLayout) findViewById(R.id.change_pass);

		change_pass.setOnClickListener(new ChangePasswordClickListener(this));

		RelativeLayout delete_layout = (RelativeLayout) findViewById(R.id.delete_layout);
		delete_layout.setOnClickListener(new ClearLoginListener(this));

		RelativeLayout update_check = (RelativeLayout) findViewById(R.id.more_update_check);
		// The update row is made visible in code, whatever visibility the layout gives it.
		update_check.setVisibility(View.VISIBLE);
		update_check.setOnClickListener(new MainmoreActionListener(this));
	}

	// 获取当前版本号
	public String getVersionName() {
		// Starts as "" so that a failed package lookup leaves the version label blank instead of
		// throwing.
		String version = "";

		try {
			this.getPackageManager();
			PackageInfo packageInfo = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			version = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return version;
	}

	/**
	 * Gets the UpdateApk instance for this activity's context and calls run on it directly.
	 */
	public void checkUpdate() {
		UpdateApk update = UpdateApk.getInstance(this);
		update.run();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmore);
		// Must come before initViews, which reads prefs immediately; the editor is opened on the
		// same file.
		prefs = getSharedPreferences("tumor_first_start",
				Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		initViews();

	}

}
