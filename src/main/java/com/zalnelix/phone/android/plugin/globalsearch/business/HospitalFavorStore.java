/*
 * Stores favourited hospitals in a SQLite table and serves them as a SearchDataSource. The table
 * has its own autoincrement _id and a UNIQUE id column, so the database itself rejects a second
 * row for the same hospital id. matches adds an entry unless its id is already stored, and
 * searchPage pages through newest-first rows as display maps. getName and getItems list the stored
 * ids newest first.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import com.zalnelix.phone.android.plugin.globalsearch.data.SearchDataSource;
import com.zalnelix.phone.android.plugin.globalsearch.util.DatabaseHelper;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

public class HospitalFavorStore implements SearchDataSource {

	public static final String TAG = "HospitalFavorService";

	public static final String TABLE_NAME = "table_HdfHospital_fav";
	/**
	 * searchPage reads values by position and takes "tese" from index 2 and "dizhi" from index 3,
	 * so reordering this list changes what it shows.
	 */
	public static final String[] COLUMNS = { "id", "name", "tese", "dizhi",
			"fendiqu", "diqu", "dianhua", "zenmezou" };

	private Context context = null;
	private DatabaseHelper dbHelper = null;
	private SQLiteDatabase database = null;
	/**
	 * Only the length of this array is used, as the number of columns searchPage copies. Its
	 * entries stay zero.
	 */
	private int[] columnIndexes = null;

	private HospitalFavorStore(Context context) {
		this.context = context;
		this.dbHelper = new DatabaseHelper(this.context);
		this.database = dbHelper.getWritableDatabase();
		this.columnIndexes = new int[COLUMNS.length];

		// The table is created only when the helper reports it missing, so a schema change here
		// does not reach a table that already exists.
		if (!dbHelper.tableExists(TABLE_NAME)) {
			database.execSQL("create table " + TABLE_NAME + "("
					+ "_id integer primary key autoincrement,"
					+ "id text UNIQUE," + "name text," + "tese text,"
					+ "dizhi text," + "fendiqu text," + "diqu text,"
					+ "dianhua text," + "zenmezou text," + "dateline text)");
		}
	}

	public static HospitalFavorStore create(Context context) {
		return new HospitalFavorStore(context);
	}

	@Override
	public String getName() {
		String t[] = new String[] { COLUMNS[0] };
		int[] f = new int[t.length];
		StringBuffer retStr = new StringBuffer();
		Cursor c = database.query(TABLE_NAME, t, null, null, null, null,
				"dateline desc");
		int rec_cnt = c.getCount();
		for (int i = 0; i < f.length; i++) {
			f[i] = c.getColumnIndex(t[i]);
		}
		for (int i = 0; i < rec_cnt; i++) {
			c.moveToPosition(i);
			for (int j = 0; j < t.length; j++) {
				if (i != rec_cnt - 1) {
					retStr.append(c.getString(f[j]) + ",");
				} else {
					retStr.append(c.getString(f[j]));
				}
			}
		}
		c.close();
		return retStr.toString();
	}

	@Override
	public ArrayList searchPage(int start, int count) {
		ArrayList result = new ArrayList();
		// With start 0 and count 10, the limit "0,10" returns the ten newest rows.
		Cursor c = database.query(TABLE_NAME, COLUMNS, null, null, null, null, "dateline desc", start + "," + count);
		int rec_cnt = c.getCount();
		for (int i = 0; i < rec_cnt; i++) {
			c.moveToPosition(i);
			HashMap<String, String> mymap = new HashMap<String, String>();
			for (int j = 0; j < this.columnIndexes.length; j++) {
				mymap.put(COLUMNS[j], c.getString(j));
			}
			mymap.put("show1", "等级：" + c.getString(2));// 等级
			mymap.put("show2", "地址：" + c.getString(3));// 地址
			result.add(mymap);
		}
		c.close();
		return result;
	}

	/**
	 * 从数据库中删除指定项收藏
	 * 
	 * @param id
	 *            收藏的主键 id
	 */
	public boolean removeHospital(String id) {
		return database
				.delete(TABLE_NAME, "id = ?", new String[] { id }) >= 0;
	}

	@Override
	public boolean matches(HashMap data) {
		// Returns true both when a row is added and when the id is already stored. False comes
		// only from a failed insert.
		String id = ((String) data.get("id")).toString();

		if (!this.hasHospital(id)) {
			DebugLog.debug("data" + data.toString());
			ContentValues values = new ContentValues();
			// Only columns present in the map are written. SQLite assigns _id, and dateline is set
			// to the current time.
			for (String column : COLUMNS) {
				String value = (String) data.get(column);
				if (value != null) {
					values.put(column, value);
				}
			}
			values.put("dateline", System.currentTimeMillis());
			try {
				database.insertOrThrow(TABLE_NAME,
						null, values);
			} catch (SQLException e) {
				DebugLog.error("添加收藏失败", e);
				return false;
			}

		}
		return true;
	}

	@Override
	public ArrayList getItems() {
		String[] t = new String[] { COLUMNS[0] };
		ArrayList result = new ArrayList();
		Cursor c = database.query(TABLE_NAME, t, null, null, null, null, "dateline desc");
		int rec_cnt = c.getCount();
		int f = c.getColumnIndex(t[0]);
		for (int i = 0; i < rec_cnt; i++) {
			c.moveToPosition(i);
			result.add(c.getString(f));
		}
		c.close();
		return result;
	}
	
	/**
	 * 判断id对应的收藏是否已经存在
	 */
	public boolean hasHospital(String id) { // 判断是否已存在
		// A null or blank id is reported as absent without running a query.
		if (id == null || "".equals(id.trim())) {
			return false;
		}
		Cursor c = database.query(TABLE_NAME, COLUMNS,
				"id = ?", new String[] { id }, null, null,
				null);
		boolean exists = c.moveToFirst();
		c.close();
		return exists;
	}
	
	@Override
	public void refresh() {
		dbHelper.close();
	}
}
