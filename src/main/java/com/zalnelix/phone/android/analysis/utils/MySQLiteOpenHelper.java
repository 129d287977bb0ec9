/*
 * Opens or creates the library's SQLite file and defines its four tables; SQLiteOpenHelper calls
 * onCreate on first open and onUpgrade when DB_VERSION is higher than the file's version.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The library's database: received push messages, activity tracks, splash images and feedback
 * messages (see PullServerDb).
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "pull_server.db";
	/**
	 * Raising it runs onUpgrade, which drops every table with its data and recreates them.
	 */
	private static final int DB_VERSION = 1;

	public MySQLiteOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// "if not exists" lets onCreate run again after the drops without failing.
		db.execSQL("create table if not exists message ("
				+ "app_id text, msg_id integer);");
		// AUTOINCREMENT keeps the sqlite_sequence row that CleanActivityTrack resets.
		db.execSQL("create table if not exists activity_track ("
				+ "id integer primary key autoincrement, activity_name text, "
				+ "status text, timestamp text);");
		// Timestamps in seconds.
		db.execSQL("create table if not exists splashscreen_image ("
				+ "img_id text, img_url text, starting_timestamp integer, "
				+ "expiration_timestamp integer);");
		// msg_id is unique, so a second insert with the same message id fails; unreaded starts at
		// 0 unless set.
		db.execSQL("create table if not exists feedback_message ("
				+ "id integer primary key autoincrement, feedback_id integer, "
				+ "msg_id integer unique, msg_type text, msg_content text, "
				+ "timestamp integer, unreaded integer default 0);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops rather than migrates: stored messages, tracks, images and feedback are lost on any
		// upgrade.
		db.execSQL("drop table if exists message;");
		db.execSQL("drop table if exists activity_track;");
		db.execSQL("drop table if exists splashscreen_image;");
		db.execSQL("drop table if exists feedback_message;");
		onCreate(db);
	}
}
