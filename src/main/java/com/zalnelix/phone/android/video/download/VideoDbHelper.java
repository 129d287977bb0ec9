/*
 * Opens video_info.db at version 1 and makes sure the Video directory on external storage exists.
 * onCreate and onUpgrade are empty, so the table is created by VideoDao.
 */
package com.zalnelix.phone.android.video.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class VideoDbHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "video_info.db";

	public static final String TABLE_NAME = "video_info";

	public static final int DATABASE_VERSION = 1;

	public VideoDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);

		File dir = new File(Environment.getExternalStorageDirectory() + "/"
				+ context.getPackageName() + "/Video");
		// The result of mkdirs is ignored; an existing directory is left as it is.
		dir.mkdirs();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {

	}

}
