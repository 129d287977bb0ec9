/*
 * Appends text lines to one fixed file on external storage through a lazily created shared
 * instance. A write is skipped when storage is not mounted or has 50 MB or less free.
 */
package com.garravel.scan;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileOutputStream;

public class FileLogger {
	private static FileLogger instance;

	protected FileLogger() {

	}

	public static FileLogger getInstance() {
		if (instance == null) {
			instance = new FileLogger();
		}

		return instance;
	}

	public synchronized void writeLog(String str) {
		if (!FileLogger.isSdcardMounted()) {
			return;
		}

		// Example: 4096-byte blocks times 12800 free blocks is 52428800 bytes, which
		// getAvailableSpaceMb reports as 50, so nothing is written.
		if (FileLogger.getAvailableSpaceMb() <= 50) {
			return;
		}

		String filepath = Environment.getExternalStorageDirectory()
				+ "/apsapi/tmp.dat".replace("/", File.separator);

		File file = new File(filepath);

		File dir = file.getParentFile();

		// A missing directory is only created here; the line is not written on this call
		if (!dir.exists()) {
			dir.mkdirs();
			return;
		}

		FileOutputStream fs = null;
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			// The true argument opens the file for appending, so earlier lines are kept and each
			// new line ends with CRLF.
			fs = new FileOutputStream(file, true);

			String lstr = str + "\r\n";

			// getBytes encodes the line with the platform default charset.
			fs.write(lstr.getBytes());
		} catch (Exception ee) {
		} finally {
			if (fs != null) {
				try {
					fs.close();
					fs = null;
				} catch (Exception ee) {
				}
			}
		}
	}

	public static boolean isSdcardMounted() {
		return Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED);
	}

	public static long getAvailableSpaceMb() {
		File f = Environment.getExternalStorageDirectory();
		StatFs statFs = new StatFs(f.getPath());
		long blockSize = statFs.getBlockSize();
		long availableSpace = blockSize * statFs.getAvailableBlocks();
		// Integer division truncates, so 52953088 bytes is reported as 50 MB.
		return availableSpace / 1024 / 1024;
	}
}
