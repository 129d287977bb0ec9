package com.zalnelix.phone.android.usercenter.utils;

import android.content.Context;

/**
 * The context the user centre looks its resources up in; while null, each screen uses itself.
 */
public class UserContext {

	public static Context context = null;
}
