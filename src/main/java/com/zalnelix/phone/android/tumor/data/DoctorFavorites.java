/*
 * Keeps favourite doctors in a local SQLite table, one row of text columns per doctor plus a
 * dateline insertion stamp. The constructor opens a writable database through DatabaseHelper and
 * creates the table if absent. getItems, addItem, hasItem and removeItem all go through that one
 * handle, and clear closes the helper, so no call should follow clear. Items travel as HashMaps
 * keyed by column name, and the id column is the key for duplicate checks and deletes.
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

public class DoctorFavorites extends EmptyDataSource {
	private Context context = null;
	private DatabaseHelper dbHelper = null;
	private SQLiteDatabase database = null;
	/**
	 * Order matters: getItems reads cursor column j into the key columns[j], so this array fixes
	 * both the query projection and the map keys.
	 */
	private String[] columns = new String[] { "id","hdf_name","hdf_zhicheng","hdf_jianjie","hdf_shanchang","hdf_yytese","hdf_id_yy","hdf_yyname","hdf_yydianhua","hdf_yyksname","hdf_yyzenmezou","hdf_id_yyks","hdf_diqu" };

	public static final String tableName = "table_doctor_fav";

	public DoctorFavorites(Context context) {
		this.context = context;
		this.dbHelper = new DatabaseHelper(this.context);
		this.database = dbHelper.getWritableDatabase();
		// the table also carries index_12_va and st_12_name, which are not in the column list
		this.database
				.execSQL("create table IF NOT EXISTS "+tableName+" ("
						+ columns[0] + " text," + columns[1] + " text,"
						+ columns[2] + " text," + columns[3] + " text,"
						+ columns[4] + " text," + columns[5] + " text,"
						+ columns[6] + " text," + columns[7] + " text,"
						+ "index_12_va text,st_12_name text,"
						+ columns[8] + " text," + columns[9] + " text,"
						+ columns[10] + " text," + columns[11] + " text,"
						+ columns[12] + " text,dateline text)");

	}

	public static DoctorFavorites create(Context context) {
		return new DoctorFavorites(context);
	}

	@Override
	public ArrayList getItems(int skip, int limit) {
		ArrayList list = new ArrayList();

		// skip and limit form SQLite's "offset,count" LIMIT. For example, skip 20 and limit 10
		// gives the 21st to 30th rows, newest first by dateline.
		Cursor cursor = this.database.query(tableName, this.columns, null, null,
				null, null, "dateline desc", skip + "," + limit);
		int count = cursor.getCount();
		for (int i = 0; i < count; i++) {
			cursor.moveToPosition(i);

			// Capacity 5 is only a sizing hint; the map grows to hold all 13 columns.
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
		// delete yields a row count, so the result is true whenever delete returns, including when
		// no row had this id.
		return this.database.delete(tableName, "id = " + "?", new String[] { id }) >= 0;
	}

	@Override
	public boolean addItem(HashMap item) {
		boolean result = false;

		// Duplicate guard: an item whose id is already stored is skipped and false is returned. A
		// null or blank id passes the check, because hasItem returns false for it.
		if (!hasItem((String) item.get("id"))) {
			ContentValues contentValues = new ContentValues();

			for (String column : this.columns) {
				String value = (String) item.get(column);
				// Keys missing from the map are left out, so those columns stay NULL in the new
				// row. Map keys that are not in columns are ignored.
				if (null != value) {
					contentValues.put(column, value);
				}
			}

			// dateline is set here, not taken from the item, so it records the insertion time that
			// getItems sorts on.
			contentValues.put("dateline", Long.valueOf(System
					.currentTimeMillis()));
			try {
				// A failed insert surfaces as SQLException, which is caught so the method returns
				// false instead.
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

		// Null or whitespace-only ids count as absent without a query.
		if ((null != id) && (!"".equals(id.trim()))) {
			Cursor cursor = this.database.query(tableName, this.columns, "id = ?",
					new String[] { id }, null, null, null);

			// moveToFirst is true exactly when at least one row matched.
			result = cursor.moveToFirst();
			cursor.close();
		}

		return result;
	}
}
