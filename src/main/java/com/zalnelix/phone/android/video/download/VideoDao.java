/*
 * Stores one row per video in the SQLite table video_info, with every column as text, and returns
 * rows as HashMaps keyed by column name. The constructor opens a writable database through
 * VideoDbHelper and creates the table itself, because the helper's onCreate does nothing. Lookups,
 * updates and deletes all match on the id column, and insert and updateColumn first consult
 * existsById.
 */
package com.zalnelix.phone.android.video.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoDao {

	public static final String TABLE_NAME = "video_info";
	private Context context = null;
	private VideoDbHelper dbHelper = null;
	private SQLiteDatabase db = null;

	/**
	 * The read methods map cursor index j to columns[j], and queryAll uses select *, so this order
	 * must match the column order in the create statement.
	 */
	private String[] columns = { "id", "video_name", "chat_name", "author", "times",
			"address", "is_completed", "start_pos", "end_pos", "complete_size", "size", "video_url",
			"pdf_url", "imgadd", "smallimgadd" };

	public VideoDao(Context context) {
		this.context = context;
		
		dbHelper = new VideoDbHelper(this.context);
		db = dbHelper.getWritableDatabase();
		db.execSQL("create table IF NOT EXISTS " + TABLE_NAME
				+ " (id text," + "video_name text," + "chat_name text,"
				+ "author text," + "times text,"
				+ "address text," + "is_completed text,"
				+ "start_pos text," + "end_pos text,"
				+ "complete_size text," + "size text,"
				+ "video_url text," + "pdf_url text,"
				+ "imgadd text," + "smallimgadd text)");
	}

	public static VideoDao create(Context context) {
		return new VideoDao(context);
	}

	/**
	 * Copies every row into a list of maps; an empty table gives an empty list.
	 */
	public ArrayList queryAll() {
		ArrayList result = new ArrayList();

		Cursor cursor = db.rawQuery("select * from video_info", null);
		int count = cursor.getCount();
		int i = 0;
		for (i = 0; i < count; i++) {
			cursor.moveToPosition(i);
			HashMap newItem = new HashMap(5);
			int j = 0;
			for (j = 0; j < columns.length; j++) {
				newItem.put(columns[j], cursor.getString(j));
			}

			result.add(newItem);
		}

		cursor.close();

		return result;
	}
	
	public ArrayList queryByStatus(String key) {
		ArrayList result = new ArrayList();

		// Exact string match on is_completed, with the value passed as a bound argument.
		Cursor cursor = db.query(TABLE_NAME, columns, "is_completed=?", new String[] { key },
				null, null, null);

		int count = cursor.getCount();

		int i = 0;
		for (i = 0; i < count; i++) {
			cursor.moveToPosition(i);
			HashMap newItem = new HashMap(5);
			int j = 0;
			for (j = 0; j < columns.length; j++) {
				newItem.put(columns[j], cursor.getString(j));
			}
			result.add(newItem);
		}

		cursor.close();
		return result;
	}
	
	public boolean updateColumn(String key, String value, String column) {

		// existsById runs first and already returns false for a null or blank key; an empty value
		// is rejected too, so this method can never set a column to the empty string.
		if (existsById(key) && key != null && !key.equals("") && value != null
				&& !value.equals("") && column != null && !column.equals("")) {

			ContentValues contentvalues = new ContentValues();

			contentvalues.put(column, value);

			try {
				db.update(TABLE_NAME, contentvalues, "id = ?", new String[] { key });

				return true;
			} catch (SQLException e) {
				return false;
			}

		}

		return false;

	}

	public boolean insert(HashMap data) {
		if (existsById((String) data.get("id"))){
			return false;
		}
		
		ContentValues contentvalues = new ContentValues();

		// Only non-null entries are copied, so absent keys leave their columns NULL, and keys
		// outside columns are ignored.
		for (String s : columns) {
			String temp = (String) data.get(s);

			if (temp != null) {
				contentvalues.put(s, temp);
			}
		}
		
		try {
			db.insertOrThrow(TABLE_NAME, null, contentvalues);
			return true;
		} catch (SQLException e) {
			return false;
		}
		

	}

	public HashMap queryById(String key) {
		HashMap result = null;

		HashMap temp = new HashMap();

		Cursor cursor = db.query(TABLE_NAME, columns, "id=?",
				new String[] { key }, null, null, null);

		int count = cursor.getCount();
		// Zero rows and duplicate ids both give null.
		if (count != 1) {
			cursor.close();
			return null;
		}

		cursor.moveToPosition(0);

		for (int i = 0; i < columns.length; i++) {
			temp.put(columns[i], cursor.getString(i));
		}
		cursor.close();

		result = temp;
		return result;
	}

	public void close() {
		dbHelper.close();
	}

	public boolean deleteById(String key) {
		boolean flag = false;
		int i = db.delete(TABLE_NAME, "id = ?", new String[] { key });

		if (i >= 0) {
			return true;
		}

		return flag;
	}

	public boolean existsById(String key) {
		// The key is trimmed, so a key of only spaces counts as absent without running a query.
		if (key == null || "".equals(key.trim())) {
			return false;
		}

		Cursor cursor = db.query(TABLE_NAME, // query table
				columns, // required fields
				"id = ?", // select condition
				new String[] { key }, // assign selection parameters
				null, // group by
				null, // filter by row group
				null); // order

		// moveToFirst is true exactly when at least one row matched.
		boolean exists = cursor.moveToFirst();

		cursor.close();

		return exists;
	}

}
