/*
 * Persists favorited crude-drug entries in their own SQLite table and exposes them as a
 * SearchDataSource. create builds an instance whose constructor opens a writable database and
 * creates the table on first use, with tableExists deciding whether that is needed. matches adds a
 * favorite keyed by name and stamps it with the current time. getName, getItems and searchPage
 * list stored rows newest first. existsByName and deleteByName look rows up by name, and refresh
 * closes the DatabaseHelper behind the shared db field.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalnelix.phone.android.plugin.globalsearch.data.SearchDataSource;
import com.zalnelix.phone.android.plugin.globalsearch.util.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class CrudeDrugsFavorDao implements SearchDataSource {

	private static final String TAG = "CrudeDrugsFavorService";

	public static final String TABLE_NAME = "table_crudedrugs_fav";

	/**
	 * The row maps from searchPage use these names as keys, and matches copies only map entries
	 * whose key appears here.
	 */
	public static final String[] COLUMNS = { "id", "name", "othername", "research", "source", "part", "taste", "efficacy", "usage", "distribution",
			"prescription", "statement", "reference", "materials", "chemistry", "classificaton", "identify" };

	private Context context = null;
	private DatabaseHelper dbHelper = null;
	private SQLiteDatabase db = null;
	/**
	 * Filled with cursor column positions at the start of each searchPage call, then reused for
	 * every row of that page.
	 */
	private int[] columnIndexes = null;

	private CrudeDrugsFavorDao(Context context) {
		this.context = context;
		dbHelper = new DatabaseHelper(this.context);
		db = dbHelper.getWritableDatabase();
		columnIndexes = new int[COLUMNS.length];
		// The created schema adds _id as an autoincrement key, makes id UNIQUE and appends
		// dateline after the COLUMNS fields.
		if (!tableExists(TABLE_NAME)) {
			String sql = "create table " + TABLE_NAME + "(_id integer primary key autoincrement,id text UNIQUE," + "name text,othername text,"
					+ "research text,source text,part text,taste text," + "efficacy text,usage text,distribution text,prescription text,statement text,"
					+ "reference text,materials text,chemistry text,classificaton text," + "identify text,dateline text)";
			db.execSQL(sql);
		}
	}

	public static CrudeDrugsFavorDao create(Context context) {
		return new CrudeDrugsFavorDao(context);
	}

	@Override
	public String getName() {
		String columns[] = { "id" };
		int[] indexes = new int[columns.length];
		StringBuffer sb = new StringBuffer();
		// Only the id column is read; the rows are ordered by dateline descending, so the most
		// recently added favorite comes first.
		Cursor cursor = db.query(TABLE_NAME, columns, null, null, null, null, "dateline desc");
		int rowCount = cursor.getCount();
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = cursor.getColumnIndex(columns[i]);
		}
		for (int i = 0; i < rowCount; i++) {
			cursor.moveToPosition(i);
			for (int j = 0; j < columns.length; j++) {
				// Rows other than the last get a trailing comma, so ids x and y produce "x,y" and
				// a single row produces just its id.
				if (i != rowCount - 1) {
					sb.append(cursor.getString(indexes[j]) + ",");
				} else {
					sb.append(cursor.getString(indexes[j]));
				}
			}
		}
		cursor.close();
		return sb.toString();
	}

	@Override
	public ArrayList searchPage(int firstResult, int maxResult) {

		// firstResult is the offset and maxResult the count; 0 and 15 yield the 15 newest
		// favorites, or fewer when the table is smaller.
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, "dateline desc", firstResult + "," + maxResult);
		int rowCount = cursor.getCount();
		ArrayList result = new ArrayList();
		for (int i = 0; i < columnIndexes.length; i++) {
			// Positions are looked up by name rather than assumed, so each map key matches the
			// value read for it.
			columnIndexes[i] = cursor.getColumnIndex(COLUMNS[i]);
		}
		for (int i = 0; i < rowCount; i++) {
			cursor.moveToPosition(i);
			HashMap row = new HashMap();
			for (int j = 0; j < COLUMNS.length; j++) {
				row.put(COLUMNS[j], cursor.getString(columnIndexes[j]));
			}
			result.add(row);
		}
		cursor.close();
		return result;
	}

	/** 据name删除
	 * @param id
	 * @return  */
	public boolean deleteByName(String id) {
		int result = db.delete(TABLE_NAME, "name = ?", new String[] { id });
		// The delete count is never negative, so this returns true even when no row had the given
		// name.
		return result >= 0 ? true : false;
	}

	/** 添加  收藏
	 * @param aChinaMedicine
	 * @return  */
	@Override
	public boolean matches(HashMap aChinaMedicine) {
		String name = (String) aChinaMedicine.get("name");
		// An existing name means the entry is already a favorite; the method skips inserting and
		// returns true.
		if (!existsByName(name)) {
			ContentValues values = new ContentValues();
			for (String col : COLUMNS) {
				String val = (String) aChinaMedicine.get(col);
				// Only non-null values are put into the ContentValues; missing fields are stored
				// as null.
				if (val != null) {
					values.put(col, val);
				}
			}
			// dateline is set after the copy loop, and its millisecond value drives the
			// newest-first ordering.
			values.put("dateline", System.currentTimeMillis());
			try {
				db.insertOrThrow(TABLE_NAME, null, values);
			} catch (SQLException e) {
				Log.e(TAG, "添加药材收藏失败", e);
				return false;
			}

		}
		return true;
	}

	@Override
	public ArrayList getItems() {
		String columns[] = { "id" };
		ArrayList result = new ArrayList();
		Cursor cursor = db.query(TABLE_NAME, columns, null, null, null, null, "dateline desc");
		int rowCount = cursor.getCount();
		int index = cursor.getColumnIndex(columns[0]);
		for (int i = 0; i < rowCount; i++) {
			cursor.moveToPosition(i);
			result.add(cursor.getString(index));
		}
		cursor.close();
		return result;
	}

	/** name查询
	 * @param id
	 * @return  */
	public boolean existsByName(String id) {
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, "name = ?", new String[] { id }, null, null, null);
		// True when the name query returns any row.
		boolean result = cursor.moveToFirst();
		cursor.close();
		return result;
	}

	@Override
	public void refresh() {
		// Closes the helper that owns the db connection used by every query here.
		dbHelper.close();
	}

	public boolean tableExists(String tableName) {
		boolean result = false;

		if (tableName == null) {
			return false;
		}

		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// Counts sqlite_master entries of type table with the trimmed name, giving 0 or 1.
			String sql = "select count(*) as c from Sqlite_master  where type ='table' and name = ? ";
			Cursor cursor = db.rawQuery(sql, new String[] { tableName.trim() });
			if (cursor.moveToNext()) {
				int count = cursor.getInt(0);
				if (count > 0) {
					result = true;
				}
			}
			cursor.close();

		} catch (Exception e) {
		}
		return result;
	}
}
