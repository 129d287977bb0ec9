/*
 * Supplies the bundled city database. On first use it copies the raw resource named elong into the
 * app cache directory as usercenter_elong.db, then opens that file. getElongDatabase must be
 * called to set DB_PATH and get the handle. Later calls reuse the copied file.
 */
package com.zalnelix.phone.android.usercenter.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CitySQLiteOpenHelper {

	/**
	 * Size in bytes of each read chunk during the copy.
	 */
	private final int BUFFER_SIZE = 400000;
	public static final String ELONG_DB_NAME = "usercenter_elong.db";
	public String DB_PATH = null;
	private SQLiteDatabase database;
	private Context context = null;
	
	public static GlobalUtil globalutils = GlobalUtil.getInstance();

	CitySQLiteOpenHelper(Context context) {
		this.context = context;

	}

	private SQLiteDatabase openDatabase(String dbfile) {
		SQLiteDatabase db = null;
		try {

			if (!(new File(dbfile).exists())) {// 判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库

				InputStream is = context.getResources().openRawResource(
						globalutils.getResid(context, "raw", "elong")); // 欲导入的数据库
				// The copy is written to a .tmp file and renamed only once complete. An
				// interrupted copy therefore never leaves a partial file under the real name,
				// where the exists check would accept it.
				File tmpFile = new File(dbfile + ".tmp");
				FileOutputStream fos = new FileOutputStream(tmpFile);
				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				if (!tmpFile.renameTo(new File(dbfile))) {
					throw new IOException("rename failed");
				}
			}
			db = SQLiteDatabase.openOrCreateDatabase(dbfile, null);

		} catch (FileNotFoundException e) {
			Log.e("Database", "File not found");
			e.printStackTrace();
		} catch (IOException e) {
			Log.e("Database", "IO exception");
			e.printStackTrace();
		}

		// Null when the copy or rename failed with an IO error.
		return db;

	}

	private boolean sdCardLoaded() {
		return Environment.MEDIA_MOUNTED
				.equals(Environment.getExternalStorageState());

	}
	// 初始化SQL
	
	public SQLiteDatabase getElongDatabase()
	{
		// The system may clear the cache directory, and the next call then copies the resource
		// again.
		DB_PATH = context.getCacheDir().getAbsolutePath();
		new File(DB_PATH);

		database = this.openDatabase(DB_PATH + "/"
				+ ELONG_DB_NAME);
		return database;
	}
}
