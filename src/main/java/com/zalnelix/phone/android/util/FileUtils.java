package com.zalnelix.phone.android.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

	/**
	 * False for null, a missing file or a failed delete.
	 */
	public static boolean delete(File file) {
		return file != null && file.exists() && file.delete();
	}

	public static boolean deleteFile(File file) {
		return delete(file);
	}

	/**
	 * Writes the stream into the file and closes it; a null stream writes nothing.
	 */
	public static void saveToFile(InputStream in, File file) throws IOException {
		if (in == null) {
			return;
		}
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int read;
			// Copies in 8 KB chunks until read gives -1; the finally closes both streams, the
			// input one too, even when a write throws, and drops any close error.
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			IoUtils.closeQuietly(out);
			IoUtils.closeQuietly(in);
		}
	}

	public static void writeStream(InputStream in, File file) throws IOException {
		saveToFile(in, file);
	}
}
