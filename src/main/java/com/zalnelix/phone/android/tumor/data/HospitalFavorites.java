/*
 * Stores favourite hospitals in their own SQLite table, following the same DatabaseHelper pattern
 * as the other favourites stores. The constructor opens a writable database and creates the table.
 * Items are HashMaps keyed by column name, and rows are listed newest first by a dateline stamp.
 * The identity used by addItem, hasItem and removeItem is the hdf_ks_yy_name column, not id, so
 * two hospitals sharing that value count as one. clear closes the helper, after which the handle
 * is no longer usable.
 */
package com.zalnelix.phone.android.tumor.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.zalnelix.phone.android.tumor.utils.DatabaseHelper;
import com.zalnelix.phone.android.tumor.utils.EmptyDataSource;

import java.util.ArrayList;
import java.util.HashMap;

public class HospitalFavorites extends EmptyDataSource {
	private Context context = null;
	private DatabaseHelper dbHelper = null;
	private SQLiteDatabase database = null;
	/**
	 * Ten columns. Their order here is the order of the query projection and hence of the cursor
	 * indexes read in getItems.
	 */
	private String[] columns = new String[] { "id","hdf_ks_yyid","diqu","fendiqu","hdf_ks_yy_dianhua","hdf_ks_yy_dizhi","hdf_ks_yy_tese","hdf_ks_yy_zenmezou","hdf_ks_yy_name","desc_hospital_s" };

	public static final String tableName = "table_hospital_fav";

	public HospitalFavorites(Context context) {
		this.context = context;
		this.dbHelper = new DatabaseHelper(context);
		this.database = this.dbHelper.getWritableDatabase();
		this.database
				.execSQL("create table IF NOT EXISTS "+tableName+" ("
						+ this.columns[0] + " text," + this.columns[1] + " text,"
						+ this.columns[2] + " text," + this.columns[3] + " text,"
						+ this.columns[4] + " text," + this.columns[5] + " text,"
						+ this.columns[6] + " text," + this.columns[7] + " text,"
						+ this.columns[8] + " text," + this.columns[9] + " text,dateline text)");

	}

	public static HospitalFavorites create(Context context) {
		return new HospitalFavorites(context);
	}

	@Override
	public ArrayList getItems(int skip, int limit) {
		ArrayList list = new ArrayList();

		// The LIMIT text is "skip,limit", SQLite's offset-then-count form; skip 0 and limit 15
		// yields the 15 newest rows.
		Cursor cursor = this.database.query(tableName, this.columns, null, null,
				null, null, "dateline desc", skip + "," + limit);
		int count = cursor.getCount();
		for (int i = 0; i < count; i++) {
			cursor.moveToPosition(i);

			// Only a capacity hint; each map ends up with all ten column keys, null for columns
			// stored as NULL.
			HashMap product = new HashMap(5);
			for (int j = 0; j < this.columns.length; j++) {
				product.put(this.columns[j], cursor.getString(j));
			}
			list.add(product);
		}
		cursor.close();

		return list;
	}

	@Override
	public void clear() {
		super.clear();
		this.dbHelper.close();
	}

	@Override
	public boolean removeItem(String id) {
		// The argument is matched against hdf_ks_yy_name, the same key addItem and hasItem use.
		// The delete count is never negative, so true comes back whenever delete returns.
		return this.database.delete(tableName, "hdf_ks_yy_name = " + "?", new String[] { id }) >= 0;
	}

	@Override
	public boolean addItem(HashMap item) {
		boolean result = false;

		// Lookup is by name, so an item with a missing or blank hdf_ks_yy_name is never seen as a
		// duplicate and is inserted.
		if (!hasItem((String) item.get("hdf_ks_yy_name"))) {
			ContentValues contentValues = new ContentValues();

			for (String column : this.columns) {
				// Values are cast to String, so a non-String value under a column key throws
				// ClassCastException here.
				String value = (String) item.get(column);
				if (null != value) {
					contentValues.put(column, value);
				}
			}

			contentValues.put("dateline", Long.valueOf(System
					.currentTimeMillis()));
			try {
				// Insert errors come back as a caught SQLException and a false return.
				this.database.insertOrThrow(tableName, null, contentValues);
				result = true;
			} catch (SQLException e) {
			}
		}

		return result;
	}

	@Override
	public boolean hasItem(String id) {
		boolean result = false;

		// Null or blank names return false without touching the database.
		if ((null != id) && (!"".equals(id.trim()))) {
			Cursor cursor = this.database.query(tableName, this.columns, "hdf_ks_yy_name = ?",
					new String[] { id }, null, null, null);

			// Any matching row makes this true; how many rows share the name is not counted.
			result = cursor.moveToFirst();
			cursor.close();
		}

		return result;
	}
}
