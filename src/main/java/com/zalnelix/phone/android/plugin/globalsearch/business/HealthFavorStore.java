/*
 * Keeps favourited health entries in a SQLite table and serves them as a SearchDataSource. matches
 * inserts an entry once per id, and searchPage returns newest-first pages of maps for display.
 * getName and getItems list the stored ids. The table is created if missing each time an instance
 * is built, and refresh closes the helper this object opened.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import com.zalnelix.phone.android.plugin.globalsearch.data.SearchDataSource;
import com.zalnelix.phone.android.plugin.globalsearch.util.DatabaseHelper;
import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

public class HealthFavorStore implements SearchDataSource {

	public static final String TABLE_NAME = "table_health_fav";
	/**
	 * Order matters here, because searchPage copies values by position and each name's index must
	 * match its place in the select list.
	 */
	public static final String[] COLUMNS = { "id", "imgurl", "type1", "type2",
			"name", "property", "flavour", "heat", "efficacy", "iswhat",
			"worth", "attention", "distinguish", "nutrition", "xix" };

	Context context = null;
	private DatabaseHelper dbHelper = null;
	private SQLiteDatabase database = null;

	public HealthFavorStore(Context context) {
		this.context = context;
		dbHelper = new DatabaseHelper(this.context);
		database = dbHelper.getWritableDatabase();
		// dateline is stored but left out of COLUMNS. It is filled on insert and used only for
		// ordering.
		database.execSQL("create table IF NOT EXISTS " + TABLE_NAME + "("
				+ "id text," + "imgurl text," + "type1 text," + "type2 text,"
				+ "name text," + "property text," + "flavour text,"
				+ "heat text," + "efficacy text," + "iswhat text,"
				+ "worth text," + "attention text," + "distinguish text,"
				+ "nutrition text," + "xix text," + "dateline text)");
	}

	public static HealthFavorStore create(Context context) {
		return new HealthFavorStore(context);
	}

	@Override
	public String getName() {
		// Joins the ids newest first with commas and no trailing comma, so ids a and b give "a,b".
		// An empty table gives an empty string.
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
		ArrayList<HashMap> result = new ArrayList<HashMap>();
		Cursor c = database.query(TABLE_NAME, COLUMNS, null, null,
				null, null, "dateline desc", start + "," + count);
		int rec_cnt = c.getCount();
		for (int i = 0; i < rec_cnt; i++) {
			c.moveToPosition(i);
			HashMap<String, String> mymap = new HashMap<String, String>();
			for (int j = 0; j < COLUMNS.length; j++) {
				mymap.put(COLUMNS[j], c.getString(j));
			}
			// The display keys go into the same map as the raw columns, so callers see both.
			mymap.put(
					"type",
					"分类：" + mymap.get("type1")
							+ "/" + mymap.get("type2"));// 分类信息
			mymap.put("effict", "功效：" + mymap.get("efficacy"));// 功效
			result.add(mymap);
		}
		c.close();
		return result;
	}

	/**
	 * 从数据库中删除指定项收藏
	 * 
	 * @param bdfId
	 *            收藏的主键 id
	 */
	public boolean removeFavor(String bdfId) {
		// Removes every row whose id matches the given value.
		return database.delete(TABLE_NAME, "id = ?", new String[] { bdfId }) >= 0;
	}

	@Override
	public boolean matches(HashMap data) {
		// Returns true only when a new row is written, and an id already stored gives false with
		// no update. hasFavor never finds a null or blank id, so data with one is always inserted.
		String id = (String) data.get("id");

		if (!this.hasFavor(id)) {
			DebugLog.debug("data" + data.toString());
			ContentValues values = new ContentValues();
			// Only columns present in the map are written, and missing ones stay NULL.
			for (String column : COLUMNS) {
				String value = (String) data.get(column);
				if (value != null) {
					values.put(column, value);
				}
			}
			values.put("dateline", System.currentTimeMillis());
			try {
				database.insertOrThrow(TABLE_NAME, null, values);
				return true;
			} catch (SQLException e) {
				Log.e("Health", "添加收藏失败", e);
				return false;
			}
		}
		return false;
	}
	
	@Override
	public ArrayList getItems() {
		String[] t = new String[] { COLUMNS[0] };
		ArrayList result = new ArrayList();
		Cursor c = database.query(TABLE_NAME, t, null, null,
				null, null, "dateline desc");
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
	public boolean hasFavor(String id) { // 判断是否已存在
		if (id == null || "".equals(id.trim())) {
			return false;
		}
		Cursor c = database.query(TABLE_NAME, COLUMNS, "id = ?",
				new String[] { id }, null, null, null);
		boolean exists = c.moveToFirst();
		c.close();
		return exists;
	}

	@Override
	public void refresh() {
		dbHelper.close();
	}
}
