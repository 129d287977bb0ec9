/*
 * Keeps first-aid favorites, each with id, type, type1, title and content, in a local SQLite table
 * behind the SearchDataSource methods. create runs the private constructor, which opens a writable
 * database and creates the table only when tableExists finds it absent. matches inserts an entry
 * unless its id is already stored and records the current time in dateline. getName, getItems and
 * searchPage return stored rows newest first. deleteById and existsById work on the id column, and
 * refresh closes the DatabaseHelper.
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
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 急救收藏
 * 
 */
public class FirstAidFavorDao implements SearchDataSource {

	private static final String TAG = "FirstAidFavorService";

	public static final String TABLE_NAME = "table_jijiu_fav";
	/**
	 * These five names key the searchPage row maps and select which entries matches copies from
	 * the input map.
	 */
	public static final String[] COLUMNS = { "id", "type", "type1", "title", "content" };

	Context context = null;
	private DatabaseHelper dbHelper = null;
	private SQLiteDatabase db = null;
	private int[] columnIndexes = null;

	private FirstAidFavorDao(Context context) {
		this.context = context;
		dbHelper = new DatabaseHelper(this.context);
		db = dbHelper.getWritableDatabase();
		columnIndexes = new int[COLUMNS.length];
		// The table adds an autoincrement _id, a UNIQUE id and a dateline column; creation is
		// skipped when sqlite_master already lists it.
		if (!tableExists(TABLE_NAME)) {
			String sql = "create table " + TABLE_NAME + "(_id integer primary key autoincrement,id text UNIQUE," + "type text,type1 text,"
					+ "title text,content text," + "dateline text" + ")";
			db.execSQL(sql);
		}
	}

	/**
	 * 急救收藏 对象
	 */
	public static FirstAidFavorDao create(Context context) {
		return new FirstAidFavorDao(context);
	}

	@Override
	public String getName() {
		String columns[] = { "id" };
		int[] indexes = new int[columns.length];
		StringBuffer sb = new StringBuffer();
		// Only ids are read, sorted by dateline descending, and joined with commas with none after
		// the last row.
		Cursor cursor = db.query(TABLE_NAME, columns, null, null, null, null, "dateline desc");
		int rowCount = cursor.getCount();
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = cursor.getColumnIndex(columns[i]);
		}
		for (int i = 0; i < rowCount; i++) {
			cursor.moveToPosition(i);
			for (int j = 0; j < columns.length; j++) {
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

		// Uses SQLite's "offset,count" limit; firstResult 0 and maxResult 20 return up to the 20
		// newest entries.
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, "dateline desc", firstResult + "," + maxResult);
		int rowCount = cursor.getCount();
		for (int i = 0; i < columnIndexes.length; i++) {
			columnIndexes[i] = cursor.getColumnIndex(COLUMNS[i]);
		}
		ArrayList result = new ArrayList();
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

	
	/** 据id删除
	 * @param id
	 * @return  */
	public boolean deleteById(String id) {
		// Returns true for any delete count of zero or more, so an unknown id still reports true.
		int result = db.delete(TABLE_NAME, "id = ?", new String[] { id });
		return result >= 0 ? true : false;
	}

	@Override
	public boolean matches(HashMap ajijiu) {
		String id = (String) ajijiu.get("id");
		// Duplicate detection is by id; an id already present skips the insert and returns true.
		if (!existsById(id)) {
			ContentValues values = new ContentValues();
			for (String col : COLUMNS) {
				String val = (String) ajijiu.get(col);
				// Values are copied only when StringUtils.isNotEmpty accepts them; other fields
				// stay null in the row.
				if (StringUtils.isNotEmpty(val)) {
					values.put(col, val);
				}
			}
			// Millisecond timestamp used by every query here for newest-first ordering.
			values.put("dateline", System.currentTimeMillis());
			try {
				db.insertOrThrow(TABLE_NAME, null, values);
			} catch (SQLException e) {
				Log.e(TAG, "添加急救收藏失败", e);
				return false;
			}

		}
		return true;
	}


	/** 获取id
	 * @return  */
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

	public boolean existsById(String id) {
		// True when any row has the given id.
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, "id = ?", new String[] { id }, null, null, null);
		boolean result = cursor.moveToFirst();
		cursor.close();
		return result;
	}

	/** 关闭数据库 */
	@Override
	public void refresh() {
		// Closes the helper that owns the shared db handle.
		dbHelper.close();
	}

	public boolean tableExists(String tableName) {
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// count(*) over sqlite_master for tables with the trimmed name yields 1 when present
			// and 0 when not.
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
