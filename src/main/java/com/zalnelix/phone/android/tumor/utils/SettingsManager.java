/*
 * Wraps MedicineDbHelper to load, insert, update and delete records. Each method opens its own
 * helper on the stored context, does one batch of work and closes it, so no helper is held between
 * calls. instance is never assigned, so getInstance builds a new manager on every call.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class SettingsManager {
	private static SettingsManager instance = null;
	private Context context = null;

	private SettingsManager(Context c) {
		context = c;
	}

	public static SettingsManager getInstance(Context c) {
		if (instance == null) {
			return new SettingsManager(c);
		}
		return instance;
	}

	public ArrayList loadAll() {
		MedicineDbHelper dbHelper = new MedicineDbHelper(context);
		ArrayList results = dbHelper.queryTypes();
		dbHelper.close();
		return results;
	}

	public ArrayList loadById(String id) {
		MedicineDbHelper dbHelper = new MedicineDbHelper(context);
		ArrayList results = dbHelper.queryByType(id);
		dbHelper.close();
		return results;
	}

	public void saveAll(ArrayList list) {
		// Elements must be HashMaps; any other type throws ClassCastException partway through the
		// batch.
		Log.e("loacal", "添加的数目" + list.size());
		MedicineDbHelper dbHelper = new MedicineDbHelper(context);
		for (int i = 0; i < list.size(); i++) {
			dbHelper.insertRecord((HashMap) list.get(i));
		}
		dbHelper.close();
	}

	public Boolean hasRecords() {
		MedicineDbHelper dbHelper = new MedicineDbHelper(context);
		Boolean ret = !dbHelper.isEmpty();
		dbHelper.close();
		return ret;
	}

	public void removeByIds(ArrayList list) {
		MedicineDbHelper dbHelper = new MedicineDbHelper(context);
		for (int i = 0; i < list.size(); i++)
			dbHelper.deleteByType(((HashMap<String, String>) list.get(i)).get("id"));
		dbHelper.close();
	}

	public void updateAll(ArrayList list) {
		MedicineDbHelper dbHelper = new MedicineDbHelper(context);
		for (int i = 0; i < list.size(); i++) {
			HashMap record = (HashMap) list.get(i);
			// The record's own id entry selects the row, and the whole map is passed as the new
			// values.
			dbHelper.updateRecord((String) record.get("id"), record);
		}
		dbHelper.close();
	}

}
