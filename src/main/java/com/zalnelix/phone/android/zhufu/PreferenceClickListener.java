/*
 * Handles preference clicks by doing nothing and returning true, which reports the click as
 * handled.
 */
package com.zalnelix.phone.android.zhufu;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

class PreferenceClickListener implements OnPreferenceClickListener {

    final Settings settings;

    /**
     * Constructor.
     *
     * @param settings
     */
    PreferenceClickListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return true;
    }

}
