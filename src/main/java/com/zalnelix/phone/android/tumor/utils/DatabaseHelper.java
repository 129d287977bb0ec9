/*
 * Opens the SQLite file "favdb.db" at version 1 through SQLiteOpenHelper and reports whether a
 * named table exists. The check runs either in the helper's own readable database or in one the
 * caller passes in. The create and upgrade callbacks add no tables.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "favdb.db";
	public static final String TABLE_MEDICINE_FAV = "table_meicine_fav";
	public static final String TABLE_HOSPITAL_FAV = "table_hospital_fav";
	public static final String TABLE_DOCTOR_FAV = "table_doctor_fav";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Counts sqlite_master rows of type 'table' whose name equals the trimmed argument. A null
	 * name or any exception gives false, and the cursor is closed in finally either way.
	 */
	public boolean isTableExists(String tableName) {
		boolean flag = false;
		Cursor cursor = null;
		if (tableName != null) {
			try {

				String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =?";

				cursor = this.getReadableDatabase().rawQuery(sql, new String[] { tableName.trim() });

				if (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					if (count > 0) {
						flag = true;
					}
				}

			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		return flag;
	}

	/**
	 * Runs the same check on the given database, which is left open for the caller; a null name or
	 * database gives false.
	 */
	public boolean isTableExistsIn(String tableName, SQLiteDatabase database) {
		boolean flag = false;
		Cursor cursor = null;
		if (tableName != null && database!=null) {
			try {

				String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =?";
				cursor = database.rawQuery(sql, new String[] { tableName.trim() });

				if (cursor.moveToNext()) {
					int count = cursor.getInt(0);
					if (count > 0) {
						flag = true;
					}
				}

			} catch (Exception e) {
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

		}
		return flag;
	}

}
