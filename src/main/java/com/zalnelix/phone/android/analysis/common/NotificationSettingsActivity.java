/*
 * Builds the notification settings screen in code: three check boxes for notifications, sound and
 * vibration, stored as booleans in the private "pull_client_preferences" file that
 * NotificationDetailsActivity also reads. onCreate builds the hierarchy and attaches it, then
 * makes sound and vibrate depend on the notification toggle, so they are disabled while it is off.
 * It then titles the toggle Enabled or Disabled from its stored state and reads SERVICE_NAME from
 * the same file.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.util.Log;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;

/**
 * This class provides the UI to show notification settings.
 * 
 * 
 */
public class NotificationSettingsActivity extends PreferenceActivity {
	static final String LOGTAG = LogUtil
			.makeLogTag(NotificationSettingsActivity.class);
	private SharedPreferences sharedPrefs;
	String service_name;

	/**
	 * Construct a preference screen for notification settings.
	 * 
	 * @return PreferenceScreen the preference screen
	 */
	private PreferenceScreen createPreferenceHierarchy() {
		Log.d(LOGTAG, "createSettingsPreferenceScreen()...");
		PreferenceManager preferenceManager = getPreferenceManager();
		// Setting the name and mode before the screen is created makes every preference below
		// persist into that file instead of the default preferences.
		preferenceManager.setSharedPreferencesName("pull_client_preferences");
		preferenceManager.setSharedPreferencesMode(Context.MODE_PRIVATE);
		PreferenceScreen preferenceScreen = preferenceManager
				.createPreferenceScreen(this);
		PreferenceCategory prefToggleGroup = new PreferenceCategory(this);
		prefToggleGroup.setTitle(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this,
				"string", "Pull_push_setting_title"));
		// The category joins the screen before any check box is added to it, since a preference
		// group must be in a hierarchy before it can take children.
		preferenceScreen.addPreference(prefToggleGroup);

		CheckBoxPreference pref1 = new CheckBoxPreference(this);
		// Each key is also the stored preference name; a value that was never saved reads as the
		// default true.
		pref1.setKey("SETTINGS_NOTIFICATION_ENABLED");
		pref1.setTitle(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this, "string",
				"Pull_Notifications_Enabled"));
		pref1.setSummaryOn(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this,
				"string", "Pull_Receive_push_messages"));
		pref1.setSummaryOff(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this, "string",
				"Pull_Do_not_receive_push_messages"));
		pref1.setDefaultValue(true);
		// Only the master toggle gets a change listener; sound and vibrate change without one.
		pref1.setOnPreferenceChangeListener(new NotificationPreferenceListener(
				this));

		CheckBoxPreference pref2 = new CheckBoxPreference(this);
		pref2.setKey("SETTINGS_SOUND_ENABLED");
		pref2.setTitle(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this, "string",
				"Pull_Sound"));
		pref2.setSummary(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this,
				"string", "Pull_Play_a_sound_for_notifications"));
		pref2.setDefaultValue(true);

		CheckBoxPreference pref3 = new CheckBoxPreference(this);
		pref3.setKey("SETTINGS_VIBRATE_ENABLED");
		pref3.setTitle(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this, "string",
				"Pull_Vibrate"));
		pref3.setSummary(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this,
				"string", "Pull_Vibrate_the_phone_for_notifications"));
		pref3.setDefaultValue(true);

		prefToggleGroup.addPreference(pref1);
		prefToggleGroup.addPreference(pref2);
		prefToggleGroup.addPreference(pref3);
		preferenceScreen.addPreference(prefToggleGroup);
		return preferenceScreen;
	}

	/**
	 * Makes the sound and vibrate preferences depend on the notification toggle.
	 */
	private void setPreferenceDependencies() {
		// findPreference searches the screen set by setPreferenceScreen, so this must run after
		// it; a null result simply skips that dependency.
		Preference pref = this.getPreferenceManager().findPreference(
				"SETTINGS_SOUND_ENABLED");
		if (null != pref) {
			pref.setDependency("SETTINGS_NOTIFICATION_ENABLED");
		}

		pref = this.getPreferenceManager().findPreference(
				"SETTINGS_VIBRATE_ENABLED");
		if (null != pref) {
			pref.setDependency("SETTINGS_NOTIFICATION_ENABLED");
		}
	}

	/**
	 * Make any state changes based on some of the preferences, and hook up
	 * listeners.
	 */
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		PreferenceScreen ps = createPreferenceHierarchy();
		setPreferenceScreen(ps);
		setPreferenceDependencies();

		setTitle(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this, "string",
				"Pull_push_setting_title"));

		// The title reflects the stored value when the screen opens: checked, or never set and so
		// true by default, gives the Enabled title; unchecked gives the Disabled one.
		CheckBoxPreference pref = (CheckBoxPreference) getPreferenceManager()
				.findPreference("SETTINGS_NOTIFICATION_ENABLED");
		if (pref.isChecked()) {
			pref.setTitle(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this,
					"string", "Pull_Notifications_Enabled"));
		} else {
			pref.setTitle(GlobalUtil.getInstance().getResid(NotificationSettingsActivity.this,
					"string", "Pull_Notifications_Disabled"));
		}

		sharedPrefs = this.getSharedPreferences(
				"pull_client_preferences", Context.MODE_PRIVATE);
		// Empty string when no service name has been saved.
		service_name = sharedPrefs.getString("SERVICE_NAME", "");
	}
}
