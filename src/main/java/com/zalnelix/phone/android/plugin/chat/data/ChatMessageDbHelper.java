/*
 * Creates and upgrades the SQLite store for chat messages, one table named by TABLE_NAME in
 * chat_message.db at schema version 2. onCreate runs when the database file is new, and onUpgrade
 * runs when an existing file has a lower version.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ChatMessageDbHelper extends SQLiteOpenHelper {
	public static final String DATABASE_NAME = "chat_message.db";
	public static String TABLE_NAME = "table_chat_message";
	public static final int DATABASE_VERSION = 2;
	public static final String TAG = "MySQLiteOpenHelper";
	public String dbPath = null;

	public ChatMessageDbHelper(Context context) {
		// These literals equal DATABASE_NAME and DATABASE_VERSION; raising the version makes
		// SQLiteOpenHelper call onUpgrade on existing databases.
		super(context, "chat_message.db", null, 2);
	}

	/**
	 * The table has _id plus fourteen columns, and message_img, voice and img_url have no declared
	 * type.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//执行建表语句
		db.execSQL("create table "
				//表名
				+ TABLE_NAME
				//字段
				+ "(_id integer primary key autoincrement," + "id text," + "from_uid text," + "to_uid text," + "app text,"
					+ "from_name text," + "to_name text," + "message text," + "time text," + "from_img text," + "to_img text,"
					+ "message_img, " + "voice, " + "img_url, " + "is_new text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.i(TAG, "onUpgrade()");
		// Creates the table only if it does not already exist; an existing table is kept as it is.
		super.onOpen(db);
		db.execSQL("create table if not exists " + TABLE_NAME + "(_id integer primary key autoincrement,id text,from_uid text,to_uid text,app text,from_name text,"
				+ "to_name text,message text,time text,from_img text,to_img text,message_img, voice, img_url, is_new text)");
	}
}
