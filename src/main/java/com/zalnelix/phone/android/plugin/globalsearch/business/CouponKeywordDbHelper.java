/*
 * Creates the coupon keyword table when the database file is first made, and rebuilds it when the
 * version changes.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class CouponKeywordDbHelper extends SQLiteOpenHelper {

	public CouponKeywordDbHelper(Context context) {
		super(context, CouponKeywordStore.DB_NAME, null,
				CouponKeywordStore.DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// ctimes holds the use count, and dateline holds the epoch milliseconds of the first save.
		db.execSQL("create table "+CouponKeywordStore.TABLE_NAME+"(" +
				"_id integer primary key autoincrement," +
				"ctype text,ckey text,ctimes number,dateline text)");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onOpen(db);
		// Any version change drops every stored coupon keyword before the table is recreated.
		String sql = "drop table if exists "+CouponKeywordStore.TABLE_NAME;
		db.execSQL(sql);
		this.onCreate(db);
	}

}
