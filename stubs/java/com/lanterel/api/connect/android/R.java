/*
 * Stand-in for the Kaixin connect SDK's resource class, com.lanterel.api.connect.android.R, which
 * an app build generates for the SDK with the app's own values: its login layout and views
 * (res/layout/kaixinloginwithoutwebview.xml), pinned in the app's R.
 */
package com.lanterel.api.connect.android;

public final class R {

    public static final class layout {
        public static final int kaixinloginwithoutwebview =
                com.zalnelix.phone.android.tumor.R.layout.kaixinloginwithoutwebview;
    }

    public static final class id {
        public static final int kaixin_sdk_login_entry_username =
                com.zalnelix.phone.android.tumor.R.id.kaixin_sdk_login_entry_username;
        public static final int kaixin_sdk_login_entry_password =
                com.zalnelix.phone.android.tumor.R.id.kaixin_sdk_login_entry_password;
        public static final int kaixin_sdk_login_confirm_button =
                com.zalnelix.phone.android.tumor.R.id.kaixin_sdk_login_confirm_button;
    }
}
