/*
 * Keeps favorited drug-reference entries in a local SQLite table and serves them back through the
 * SearchDataSource methods. The private constructor is reached through create. It opens a writable
 * database from DatabaseHelper and creates the table when tableExists reports it missing. matches
 * inserts a map keyed by COLUMNS unless a row with the same name already exists, and stamps
 * dateline on the new row. getName, getItems and searchPage read rows back newest dateline first.
 * deleteByName and existsByName both match on the name column, and refresh closes the helper that
 * owns the shared db handle.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zalnelix.phone.android.plugin.globalsearch.data.SearchDataSource;
import com.zalnelix.phone.android.plugin.globalsearch.util.DatabaseHelper;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

public class AgentiaFavorDao implements SearchDataSource {

	private static final String TAG = "AgentiaFavorService";

	public static final String TABLE_NAME = "table_agentia_fav";
	/**
	 * The column order here sets the keys of each searchPage row map and decides which map entries
	 * matches copies; dateline is left out and set separately.
	 */
	public static final String[] COLUMNS = { "id", "name", "composition", "preparation", "efficacy", "usage", "note", "ban", "identify", "source",
			"properties", "specification", "depot" };

	Context context = null;
	private DatabaseHelper dbHelper = null;
	private SQLiteDatabase db = null;
	/**
	 * A reused buffer for column positions, refilled from the cursor on every searchPage call.
	 */
	private int[] columnIndexes = null;

	private AgentiaFavorDao(Context context) {
		this.context = context;
		dbHelper = new DatabaseHelper(this.context);
		db = dbHelper.getWritableDatabase();
		columnIndexes = new int[COLUMNS.length];
		// Besides COLUMNS, the table carries an autoincrement _id, a UNIQUE id and a dateline
		// column; it is created only when the sqlite_master lookup finds no table of that name.
		if (!tableExists(TABLE_NAME)) {
			String sql = "create table " + TABLE_NAME + "(_id integer primary key autoincrement,id text UNIQUE," + "name text,composition text,"
					+ "preparation text,efficacy text,usage text,note text,ban text,identify text,"
					+ "source text,properties text,specification text,depot text," + "dateline text" + ")";
			db.execSQL(sql);
		}
	}

	/** 创建AgentiaFavorDao
	 * @param context
	 * @return */
	public static AgentiaFavorDao create(Context context) {
		return new AgentiaFavorDao(context);
	}

	@Override
	public String getName() {
		String columns[] = { "id" };
		int[] indexes = new int[columns.length];
		StringBuffer sb = new StringBuffer();
		// Ids come back newest first because rows are sorted by dateline descending; with rows a,
		// b, c the loop builds "a,b,c", and an empty table yields "".
		Cursor cursor = db.query(TABLE_NAME, columns, null, null, null, null, "dateline desc");
		int rowCount = cursor.getCount();
		for (int i = 0; i < indexes.length; i++) {
			indexes[i] = cursor.getColumnIndex(columns[i]);
		}
		for (int i = 0; i < rowCount; i++) {
			cursor.moveToPosition(i);
			for (int j = 0; j < columns.length; j++) {
				// The comma goes after every row except the last, so the result has no trailing
				// separator.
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

	

	/** 分页获取收藏list
	 * @param firstResult
	 * @param maxResult
	 * @return  */
	@Override
	public ArrayList searchPage(int firstResult, int maxResult) {

		// The limit string takes SQLite's "offset,count" form, so firstResult 20 and maxResult 10
		// return the 21st to 30th newest favorites.
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, "dateline desc", firstResult + "," + maxResult);
		int rowCount = cursor.getCount();
		for (int i = 0; i < columnIndexes.length; i++) {
			columnIndexes[i] = cursor.getColumnIndex(COLUMNS[i]);
		}
		ArrayList result = new ArrayList();
		for (int i = 0; i < rowCount; i++) {
			cursor.moveToPosition(i);
			// Each row becomes a map from column name to its string value, keyed exactly by
			// COLUMNS.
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
		// Any non-negative count gives true, so deleting a name that matches no row (count 0) also
		// returns true.
		return result >= 0 ? true : false;
	}


	/** 添加收藏
	 * @param yaoDian
	 * @return  */
	@Override
	public boolean matches(HashMap yaoDian) {
		String name = (String) yaoDian.get("name");
		// Duplicates are found by name, not id; an existing name skips the insert and still
		// returns true.
		if (!existsByName(name)) {
			ContentValues values = new ContentValues();
			for (String col : COLUMNS) {
				String val = (String) yaoDian.get(col);
				// Absent or null map entries are left out, so those columns stay null in the new
				// row.
				if (val != null) {
					values.put(col, val);
				}
			}
			// The millisecond timestamp is what every listing query sorts on.
			values.put("dateline", System.currentTimeMillis());
			try {
				db.insertOrThrow(TABLE_NAME, null, values);
			} catch (SQLException e) {
				DebugLog.error("添加收藏失败", e);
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

	/** name 查询
	 * @param id
	 * @return  */
	public boolean existsByName(String id) {
		Cursor cursor = db.query(TABLE_NAME, COLUMNS, "name = ?", new String[] { id }, null, null, null);
		// moveToFirst is true only when at least one row has this name.
		boolean result = cursor.moveToFirst();
		cursor.close();
		return result;
	}

	@Override
	public void refresh() {
		dbHelper.close();
	}

	/** 表是否存在
	 * @param tableName
	 * @return  */
	public boolean tableExists(String tableName) {
		boolean result = false;
		if (tableName == null) {
			return false;
		}
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// sqlite_master lists schema objects, so count is 1 when a table with this exact
			// trimmed name exists and 0 otherwise.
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
