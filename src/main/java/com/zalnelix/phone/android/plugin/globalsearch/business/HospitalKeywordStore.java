/*
 * Records hospital search keywords per type with use counts and lists them most-used first.
 * saveKeyword bumps an existing row through incrementKeyword and inserts a row with count 1
 * otherwise, which keeps one row per type and key.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class HospitalKeywordStore {
	public static final String TAG = "KeywordService";

	public static final String DB_NAME = "webshow.db";
	public static final int DB_VERSION = 3;
	public static final String TABLE_NAME = "table_hospital_search_keywords";

	private Context context = null;
	private HospitalKeywordDbHelper dbHelper = null;
	private SQLiteDatabase database = null;

	private HospitalKeywordStore(Context context) {
		this.context = context;
		this.dbHelper = new HospitalKeywordDbHelper(this.context);
		this.database = dbHelper.getWritableDatabase();
	}

	public static HospitalKeywordStore create(Context context) {
		return new HospitalKeywordStore(context);
	}

	public boolean saveKeyword(String type, String key) {
		boolean ret = false;
		if (this.incrementKeyword(type, key)) {
			ret = true;
		} else {
			ContentValues values = new ContentValues();
			values.put("ctype", type);
			values.put("ckey", key);
			values.put("ctimes", 1);
			// dateline is written only here, so it keeps the time of first save.
			values.put("dateline", System.currentTimeMillis());
			try {
				this.database.insertOrThrow(TABLE_NAME,
						null, values);
				ret = true;
			} catch (SQLException e) {
				Log.e(TAG, "添加搜索关键词失败", e);
				ret = false;
			}
		}
		return ret;
	}

	public String[] getKeywords(String type) {
		Cursor cursor = null;
		// A null type or "0" means all types. With distinct on ckey, a key saved under two types
		// appears once.
		if ("0".equals(type) || type == null) {
			cursor = database.query(true, TABLE_NAME,
					new String[] { "ckey" }, null, null, null, null,
					"ctimes desc, dateline desc", null);
		} else {
			cursor = database.query(true, TABLE_NAME,
					new String[] { "ckey" }, "ctype = ?",
					new String[] { type }, null, null,
					"ctimes desc, dateline desc", null);
		}
		// Keys are copied into the array in query order: highest ctimes first, with ties going to
		// the newer dateline. Counts 5, 2, 2 come out in that order, with the two 2s newest first.
		int count = cursor.getCount();
		int i = 0;
		String[] ret = new String[count];
		while (i < count) {
			cursor.moveToPosition(i);
			ret[i] = cursor.getString(0);
			i = i + 1;
		}
		cursor.close();
		return ret;
	}

	public boolean incrementKeyword(String type, String key) {
		boolean ret = false;

		// Finds the row for this exact type and key and, if found, writes back its count plus one.
		// The result tells saveKeyword whether it must insert instead.
		Cursor c = database.query(TABLE_NAME,
				new String[] { "ctimes" }, "ctype = ? and ckey = ?",
				new String[] { type, key }, null, null, null);

		ret = c.moveToFirst();
		if (ret) {
			ContentValues cv = new ContentValues();
			cv.put("ctimes", c.getInt(0) + 1);
			database.update(TABLE_NAME, cv,
					"ctype = ? and ckey = ?", new String[] { type, key });
		}

		c.close();
		return ret;
	}

}
