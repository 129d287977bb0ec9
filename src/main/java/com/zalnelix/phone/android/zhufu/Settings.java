/*
 * Preference screen for sync and notification settings, with account state fetched by an
 * SnsAccountLoadTask started on create. Four sync checkboxes share onPreferenceClick: ticking one
 * whose account is not yet bound starts the binding flow for that service, and the three SHARE_TO
 * services all report to one SnsBindCallback. The shared-preference listener is registered in
 * onResume and removed in onPause, so it reacts only while the screen is in front. Back always
 * finishes with RESULT_OK.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.zalnelix.phone.android.share.Constants;
import com.umeng.api.sns.UMSnsService;
import com.umeng.api.sns.UMSnsService.SHARE_TO;

public class Settings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener, Constants {
	static final String TAG = "Settings";

	CheckBoxPreference prefSyncSina = null;
	CheckBoxPreference prefSyncTenc = null;
	CheckBoxPreference prefSyncRenr = null;
	CheckBoxPreference prefSyncKaix = null;
	ProgressDialog mDialog = null;

	/**
	 * One callback reused by every SHARE_TO binding call in onPreferenceClick.
	 */
	private com.umeng.api.sns.o listener = new SnsBindCallback(
			this);
	
	/**
	 * Maps the three SHARE_TO values handled here to their display names; any other value gives an
	 * empty string.
	 */
	final String getSNSType(SHARE_TO shareTo) {
		return shareTo == SHARE_TO.RENR ? "人人网" : 
			(shareTo == SHARE_TO.SINA ? "新浪微博" : 
				(shareTo == SHARE_TO.TENC ? "腾讯微博" : ""));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.b.a.a.c(this);
		addPreferencesFromResource(R.xml.setting);

		findPreference("pref_push_notification_setting")
				.setOnPreferenceClickListener(
						new PreferenceClickListener(this));

		// These keys must exist in R.xml.setting as checkbox preferences, or the casts and the
		// listener calls below fail.
		prefSyncSina = (CheckBoxPreference) findPreference("pref_sync_sina_enabled");
		prefSyncTenc = (CheckBoxPreference) findPreference("pref_sync_tenc_enabled");
		prefSyncRenr = (CheckBoxPreference) findPreference("pref_sync_renr_enabled");
		prefSyncKaix = (CheckBoxPreference) findPreference("pref_sync_kaix_enabled");
		prefSyncSina.setOnPreferenceClickListener(this);
		prefSyncTenc.setOnPreferenceClickListener(this);
		prefSyncRenr.setOnPreferenceClickListener(this);
		prefSyncKaix.setOnPreferenceClickListener(this);
		new SnsAccountLoadTask(this).execute();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(RESULT_OK);
			this.finish();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	protected void onPause() {
		super.onPause();
		com.b.a.a.a(this);
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	};

	/**
	 * A CheckBoxPreference toggles before this listener runs, so isChecked gives the new state:
	 * ticking an unbound service starts binding, while unticking does nothing here. Returning true
	 * marks the click as handled.
	 */
	public boolean onPreferenceClick(Preference preference) {
		if (prefSyncSina == preference) {
			if (prefSyncSina.isChecked()
					&& !UMSnsService.c(this, SHARE_TO.SINA)) {
				UMSnsService.b(this, listener);
			}
		} else if (prefSyncTenc == preference) {
			if (prefSyncTenc.isChecked()
					&& !UMSnsService.c(this, SHARE_TO.TENC)) {
				UMSnsService.c(this, listener);
			}
		} else if (prefSyncRenr == preference) {
			if (prefSyncRenr.isChecked()
					&& !UMSnsService.c(this, SHARE_TO.RENR)) {
				UMSnsService.a(this, listener);
			}
		} else if (prefSyncKaix == preference) {
			// 提供同步到开心的功能
			com.lanterel.connect.d kaiXin = com.lanterel.connect.d.a();
			// Runs on every click of this box, before the checks; a(...) is then called with the
			// two scope strings and a KaixinAuthListener only when the box is ticked and b()
			// returns false.
			kaiXin.a(Settings.this);
			if (prefSyncKaix.isChecked() && !kaiXin.b()) {
				kaiXin.a(Settings.this, new String[] { "basic", "create_records"  }, new KaixinAuthListener(this));
			}
		}

		return true;
	}

	protected void onResume() {
		super.onResume();
		com.b.a.a.b(this);
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if ("pref_notice_update_onlyinwifi".equals(key)) { // 按wifi通知，配置生效时间下次
			Toast.makeText(this, R.string.tip_valid_nexttime, Toast.LENGTH_SHORT).show();
		}
	}
}
