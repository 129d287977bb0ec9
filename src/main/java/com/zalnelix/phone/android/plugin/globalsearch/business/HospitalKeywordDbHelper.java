/*
 * Creates the hospital keyword table when the database file is first made, and recreates it on a
 * version change.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class HospitalKeywordDbHelper extends SQLiteOpenHelper {

	public HospitalKeywordDbHelper(Context context) {
		super(context, HospitalKeywordStore.DB_NAME, null,
				HospitalKeywordStore.DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// ctimes counts how often a keyword was saved, and dateline keeps the epoch milliseconds
		// of its first save.
		db.execSQL("create table " + HospitalKeywordStore.TABLE_NAME + "("
				+ "_id integer primary key autoincrement,"
				+ "ctype text,ckey text,ctimes number,dateline text)");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		super.onOpen(db);
		String sql = "drop table if exists "
				+ HospitalKeywordStore.TABLE_NAME;
		// Dropping the table before onCreate discards all saved hospital keywords on every
		// upgrade.
		db.execSQL(sql);
		this.onCreate(db);
	}
}
