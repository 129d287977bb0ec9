/*
 * Stores medicine records in one SQLite table. Its text fields are encrypted with CryptoUtil and
 * then encoded with BytesCodec, so each cell holds an encoded ciphertext string. The constructor
 * loads a salt from preferences, or creates one and saves it. That salt and the password field are
 * then shared by the encrypt and decrypt calls in insertRecord, updateRecord, queryTypes and
 * queryByType. Lookups by type compare encrypted strings, so they depend on the same plaintext
 * always encrypting to the same text under that salt.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 药物数据库帮助类
 */
public class MedicineDbHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "medicine_local_db";
	public static final int DATABASE_VERSION = 1;
	private static final String TABLE_NAME = "medicine_local_table";
	private static final String COLUMN_TYPE = "index_21_type";
	private static final String COLUMN_CNAME = "st_21_cname";
	private static final String COLUMN_ENAME = "index_21_ename";

	private static final String COLUMN_ONAME = "st_21_oname";
	private static final String COLUMN_SPEC = "index_21_spec";
	private static final String COLUMN_CLINICAL = "index_21_clinical";
	private static final String COLUMN_USAGE = "index_21_usage";
	private static final String COLUMN_TABOO = "st_21_taboo";
	private static final String COLUMN_SPECIAL = "index_21_special";
	private static final String COLUMN_NOTE = "index_21_note";
	private static final String COLUMN_CONDITION = "index_21_condition";
	private static final String COLUMN_BADREACTION = "st_21_badreaction";
	private static final String EMPTY_COLUMN = "";
	private static final String COLUMN_OVERTAKE = "index_21_overtake";

	private static final String BLANK_COLUMN = "";

	/**
	 * Passed unchanged to every CryptoUtil call here, so it must stay the same for as long as
	 * stored rows are to be read.
	 */
	String password = "";

	String saltString = null;
	/**
	 * Set once in the constructor and shared by all rows and all fields.
	 */
	byte[] saltBytes;

	/**
	 * Must run before any read or write, since it sets saltBytes, which all encryption and
	 * decryption in this class use.
	 */
	public MedicineDbHelper(Context context) {

		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		// An empty or missing preference is taken to mean no salt has been saved yet. If a saved
		// salt is lost, a new one is generated, and rows written under the old salt can no longer
		// be decrypted.
		saltString = PreferenceUtil.getStringPref(context, "medicine_salt", "");
		Log.e("saltstring", "saltstring" + saltString);
		if (saltString == null || saltString.equals("")) {
			try {
				saltBytes = CryptoUtil.generateSalt();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The new salt is saved so that later instances decode the same bytes instead of
			// creating their own.
			String dianzan = BytesCodec.encode(saltBytes);
			SharedPreferences mySharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			Log.e("saltstring1", "saltstring" + saltString);
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			editor.putString("medicine_salt", dianzan);
			// commit writes synchronously and returns only after the value has been stored.
			editor.commit();
		} else {
			Log.e("saltstring2", "saltstring" + saltString);
			// Decoding must mirror the BytesCodec.encode call used when the salt was saved.
			saltBytes = BytesCodec.decode(saltString);
		}

	}

	/**
	 * 更新一条记录
	 * 
	 * @param id
	 *            条件参数
	 * @param map
	 *            更新内容，键对应的值不需要加密
	 */
	public int updateRecord(String id, HashMap map) {
		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = new String[1];
		whereArgs[0] = id;

		ContentValues values = new ContentValues();

		// Each value is cast to String and encrypted with the same password and salt. If a key is
		// missing or a value is not a String, the exception is caught and printed, and the update
		// still runs with only the columns put before the failure.
		try {
			// getBytes uses the platform default charset, and the query methods decode with new
			// String, which also uses the default, so writing and reading must run under the same
			// charset.
			values.put(COLUMN_TYPE,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_TYPE)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_CNAME,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_CNAME)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_ENAME,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_ENAME)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_ONAME,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_ONAME)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_SPEC,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_SPEC)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_CLINICAL,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_CLINICAL)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_USAGE,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_USAGE)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_TABOO,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_TABOO)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_SPECIAL,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_SPECIAL)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_NOTE,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_NOTE)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_CONDITION,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_CONDITION)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_BADREACTION, BytesCodec.encode(CryptoUtil.encrypt(
					((String) map.get(COLUMN_BADREACTION)).getBytes(),
					password, saltBytes)));
			values.put(
					"st_21_interact",
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get("st_21_interact")).getBytes(),
							password, saltBytes)));
			// A null or empty overtake value is stored as it is, unencrypted, so this column can
			// hold null or an empty string while other rows hold encoded ciphertext.
			if (map.get(COLUMN_OVERTAKE) == null
					|| ((String) map.get(COLUMN_OVERTAKE)).equals("")) {
				values.put(COLUMN_OVERTAKE, (String) map.get(COLUMN_OVERTAKE));
			} else {
				values.put(
						COLUMN_OVERTAKE,
						BytesCodec.encode(CryptoUtil.encrypt(
								((String) map.get(COLUMN_OVERTAKE)).getBytes(),
								password, saltBytes)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Matches on the id column, which is stored in plain text. The returned count is the
		// number of rows changed, or 0 if no row has that id.
		int result = db.update(TABLE_NAME, values, "id=?", whereArgs);

		db.close();
		return result;
	}

	/**
	 * 向数据库插入一条药物记录
	 * 
	 * @param map
	 *            新数据，键对应的值应该为明文
	 */
	public long insertRecord(HashMap map) {
		long result = 0;
		SQLiteDatabase db = getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(EMPTY_COLUMN, (String) map.get(EMPTY_COLUMN));
		try {

			// Uses the same per-field encryption as updateRecord. If an exception is thrown, the
			// row is still inserted with only the columns filled so far.
			values.put(COLUMN_TYPE,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_TYPE)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_CNAME,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_CNAME)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_ENAME,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_ENAME)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_ONAME,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_ONAME)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_SPEC,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_SPEC)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_CLINICAL,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_CLINICAL)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_USAGE,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_USAGE)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_TABOO,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_TABOO)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_SPECIAL,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_SPECIAL)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_NOTE,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_NOTE)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_CONDITION,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_CONDITION)).getBytes(),
							password, saltBytes)));
			values.put(COLUMN_BADREACTION,
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get(COLUMN_BADREACTION)).getBytes(),
							password, saltBytes)));
			values.put(
					"st_21_interact",
					BytesCodec.encode(CryptoUtil.encrypt(
							((String) map.get("st_21_interact")).getBytes(),
							password, saltBytes)));
			// Follows the same rule as updateRecord: a null or empty overtake value is stored
			// unencrypted.
			if (map.get(COLUMN_OVERTAKE) == null
					|| ((String) map.get(COLUMN_OVERTAKE)).equals("")) {
				values.put(COLUMN_OVERTAKE, (String) map.get(COLUMN_OVERTAKE));
			} else {
				values.put(
						COLUMN_OVERTAKE,
						BytesCodec.encode(CryptoUtil.encrypt(
								((String) map.get(COLUMN_OVERTAKE)).getBytes(),
								password, saltBytes)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// SQLiteDatabase.insert returns the new row ID, or -1 when the insert fails.
		result = db.insert(TABLE_NAME, null, values);

		db.close();
		return result;

	}

	/**
	 * 获取不同的药类型
	 * 
	 * @return 类型数组列表
	 */

	public ArrayList queryTypes() {
		ArrayList result = new ArrayList();

		SQLiteDatabase db = getReadableDatabase();
		// DISTINCT compares the stored ciphertext strings. Rows with equal types collapse to one
		// only because the same type encrypts to the same string under the shared salt.
		Cursor c = db.rawQuery("SELECT DISTINCT index_21_type FROM "
				+ TABLE_NAME, null);

		int count = c.getCount();

		for (int i = 0; i < count; i++) {
			c.moveToPosition(i);
			HashMap entry = new HashMap();

			try {
				// Column 0 is the only column selected. If decoding or decryption fails, an empty
				// map is still added for that row.
				entry.put(COLUMN_TYPE, new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(0)), password, saltBytes)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			result.add(entry);
		}
		c.close();
		db.close();
		return result;
	}

	public void deleteByType(String type) {

		SQLiteDatabase db = getWritableDatabase();
		String[] whereArgs = new String[1];
		whereArgs[0] = type;
		// The argument is compared with the id column, not index_21_type, so this removes the rows
		// whose id equals the given string.
		db.delete(TABLE_NAME, "id=?", whereArgs);
		db.close();
	}

	public ArrayList queryByType(String type) {
		ArrayList result = new ArrayList();

		SQLiteDatabase db = getReadableDatabase();
		// A null or empty type returns null rather than an empty list.
		if (type == null || type.equals("")) {
			return null;
		}

		String encryptedType = null;
		try {
			// The type is encrypted so that SQLite can match it with a plain equality test on the
			// stored ciphertext, instead of decrypting every row.
			encryptedType = BytesCodec.encode(CryptoUtil.encrypt(
					type.getBytes(), password, saltBytes));
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Passing null for the columns selects every column in table order. That is why the reads
		// below use positions 1 to 14, which follow the column order in onCreate. Position 0 is
		// id, and it is not copied into the entry.
		Cursor c = db.query(TABLE_NAME, null, COLUMN_TYPE + "=?",
				new String[] { encryptedType }, null, null, null);

		int count = c.getCount();

		for (int i = 0; i < count; i++) {
			c.moveToPosition(i);
			HashMap entry = new HashMap();

			try {
				// The keys equal the column names, so an entry from here has the shape that
				// insertRecord and updateRecord read. If any field fails, the entry keeps the
				// fields read before it and is still added.
				entry.put(COLUMN_TYPE, new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(1)), password, saltBytes)));
				entry.put("st_21_cname", new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(2)), password, saltBytes)));
				entry.put("index_21_ename", new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(3)), password, saltBytes)));
				entry.put("st_21_oname", new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(4)), password, saltBytes)));
				entry.put("index_21_spec", new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(5)), password, saltBytes)));
				entry.put("index_21_clinical", new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(6)), password, saltBytes)));
				entry.put("index_21_usage", new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(7)), password, saltBytes)));
				entry.put("st_21_taboo", new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(8)), password, saltBytes)));
				entry.put("index_21_special", new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(9)), password, saltBytes)));
				entry.put("index_21_note", new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(10)), password, saltBytes)));
				entry.put("index_21_condition", new String(CryptoUtil.decrypt(
						BytesCodec.decode(c.getString(11)), password, saltBytes)));
				entry.put("st_21_badreaction",
						new String(CryptoUtil.decrypt(
								BytesCodec.decode(c.getString(12)), password, saltBytes)));
				entry.put("st_21_interact",
						new String(CryptoUtil.decrypt(
								BytesCodec.decode(c.getString(13)), password, saltBytes)));
				if (c.getString(14) == null || c.getString(14).equals("")) {
					entry.put("index_21_overtake", c.getString(14));
				}
				entry.put("index_21_overtake",
						new String(CryptoUtil.decrypt(
								BytesCodec.decode(c.getString(14)), password, saltBytes)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			result.add(entry);
		}
		c.close();
		db.close();
		return result;
	}

	public boolean isEmpty() {
		boolean result = false;
		SQLiteDatabase db = getReadableDatabase();
		// Loads every row only to count them, and returns true when the table has no rows.
		Cursor c = db.query(TABLE_NAME, null, null, null, null, null, null);
		if (c.getCount() == 0) {
			result = true;
		}
		c.close();
		db.close();
		return result;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// The column order here fixes the positions that queryByType reads: id is 0, index_21_type
		// is 1, and so on up to index_21_overtake at 14. Every column is text, and id has no key
		// or uniqueness constraint, so duplicate ids can be inserted and updateRecord then changes
		// all of them.
		db.execSQL("create table " + TABLE_NAME + " (id"
				+ " text, " + COLUMN_TYPE + " text, " + COLUMN_CNAME
				+ " text, " + COLUMN_ENAME + " text, " + COLUMN_ONAME
				+ " text, " + COLUMN_SPEC + " text, " + COLUMN_CLINICAL
				+ " text, " + COLUMN_USAGE + " text, " + COLUMN_TABOO
				+ " text, " + COLUMN_SPECIAL + " text, " + COLUMN_NOTE
				+ " text, " + COLUMN_CONDITION + " text, " + COLUMN_BADREACTION
				+ " text, " + "st_21_interact" + " text, " + COLUMN_OVERTAKE
				+ " text )");

	}

	/**
	 * Does nothing, so raising DATABASE_VERSION leaves the existing table and its rows as they
	 * are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
