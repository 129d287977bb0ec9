/*
 * Gives the plugin its own name for the main app's database helper. The only addition is a public
 * tableExists that forwards to the inherited isTableExists.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

import android.content.Context;

/**
 * 收藏数据库助手：tumor.utils.DatabaseHelper 的数据库，每个收藏类自建其表
 */
public class DatabaseHelper extends com.zalnelix.phone.android.tumor.utils.DatabaseHelper {

	public DatabaseHelper(Context context) {
		super(context);
	}

	public boolean tableExists(String tableName) {
		return isTableExists(tableName);
	}
}
