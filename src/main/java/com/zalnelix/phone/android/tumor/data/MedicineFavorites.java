/*
 * Stores favourite medicines in SQLite, built the same way as the doctor and hospital stores. The
 * constructor opens a writable DatabaseHelper database and creates the table if absent, with one
 * text column per entry in columns plus dateline. Rows pass in and out as HashMaps. The identity
 * used by addItem, hasItem and removeItem is the index_21_cname column, since this table has no id
 * column. Rows come back newest first by insertion time, and clear closes the helper, ending use
 * of the handle.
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

public class MedicineFavorites extends EmptyDataSource {
	private Context context = null;
	private DatabaseHelper dbHelper = null;
	private SQLiteDatabase database = null;
	/**
	 * Seventeen text columns. The CREATE TABLE names them by index 0 to 16, so an entry added here
	 * also needs its own piece in the constructor's SQL.
	 */
	private String[] columns = new String[] { "m21_type","m21_cname","m21_ename","index_21_type","index_21_cname","index_21_ename","index_21_oname",
			"index_21_spec","index_21_clinical","index_21_usage","index_21_taboo","index_21_special","index_21_note",
			"index_21_condition","index_21_badreaction","index_21_overtake","index_21_interact" };

	public static final String tableName = "table_meicine_fav";

	public MedicineFavorites(Context context) {
		this.context = context;
		this.dbHelper = new DatabaseHelper(this.context);
		this.database = dbHelper.getWritableDatabase();
		// With IF NOT EXISTS, a table that already exists keeps its old schema, and columns added
		// to the array later are not created in it.
		this.database.execSQL("create table IF NOT EXISTS "+tableName+" ("
						+ columns[0] + " text," + columns[1] + " text,"
						+ columns[2] + " text," + columns[3] + " text,"
						+ columns[4] + " text," + columns[5] + " text,"
						+ columns[6] + " text," + columns[7] + " text,"
						+ columns[8] + " text," + columns[9] + " text,"
						+ columns[10] + " text," + columns[11] + " text,"
						+ columns[12] + " text," + columns[13] + " text,"
						+ columns[14] + " text," + columns[15] + " text,"
						+ columns[16] + " text,dateline text)");
					
	}

	public static MedicineFavorites create(Context context) {
		return new MedicineFavorites(context);
	}

	@Override
	public ArrayList getItems(int skip, int limit) {
		ArrayList list = new ArrayList();

		// Offset-then-count LIMIT: skip 10 and limit 5 returns the 11th to 15th newest rows.
		Cursor cursor = this.database.query(tableName, this.columns, null, null,
				null, null, "dateline desc", skip + "," + limit);
		int count = cursor.getCount();
		for (int i = 0; i < count; i++) {
			cursor.moveToPosition(i);

			// All 17 columns end up in each map, including those stored as NULL, whose value is
			// then null.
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
		// Removes every row whose index_21_cname equals the argument. The row count is at least
		// zero, so true is returned whenever delete does not throw.
		return this.database.delete(tableName, "index_21_cname = " + "?", new String[] { id }) >= 0;
	}

	@Override
	public boolean addItem(HashMap item) {
		boolean result = false;

		// A medicine whose index_21_cname is already stored is not added again, and false is
		// returned. With a null or blank name the check passes and the row is inserted.
		if (!hasItem((String) item.get("index_21_cname"))) {
			ContentValues contentValues = new ContentValues();

			for (String column : this.columns) {
				String value = (String) item.get(column);
				if (null != value) {
					contentValues.put(column, value);
				}
			}

			// Stored in the text-typed dateline column and used for the "dateline desc" ordering
			// in getItems.
			contentValues.put("dateline", Long.valueOf(System
					.currentTimeMillis()));
			try {
				// A SQLException from this insert is swallowed below and turns into a false
				// result.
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

		// Blank names short-circuit to false, which is why addItem inserts such items without a
		// duplicate check.
		if ((null != id) && (!"".equals(id.trim()))) {
			Cursor cursor = this.database.query(tableName, this.columns, "index_21_cname = ?",
					new String[] { id }, null, null, null);

			result = cursor.moveToFirst();
			cursor.close();
		}

		return result;
	}
}
