package com.zalnelix.phone.android.usercenter.cache;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Byte cache on external storage: one file per key in a folder named by the caller, the file's
 * modification time being the time the entry was stored.
 */
public class DiskCache {

	private final File dir;

	public DiskCache(String name) {
		dir = new File(Environment.getExternalStorageDirectory(), "tumor/cache/" + name);
		dir.mkdirs();
	}

	private File file(String key) {
		return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
	}

	/** Whether an entry stands that is younger than maxAge milliseconds (0: any age). */
	public boolean contains(String key, long maxAge) {
		File file = file(key);
		return file.exists() && (maxAge <= 0 || System.currentTimeMillis() - file.lastModified() <= maxAge);
	}

	/** The stored bytes, or null when there are none younger than maxAge (0: any age). */
	public byte[] get(String key, long maxAge) {
		if (!contains(key, maxAge)) {
			return null;
		}
		File file = file(key);
		byte[] data = new byte[(int) file.length()];
		try (FileInputStream in = new FileInputStream(file)) {
			int read = 0;
			while (read < data.length) {
				int n = in.read(data, read, data.length - read);
				if (n < 0) {
					break;
				}
				read += n;
			}
			return data;
		} catch (IOException e) {
			return null;
		}
	}

	public void put(String key, byte[] data, long time) {
		File file = file(key);
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(data);
		} catch (IOException e) {
			return;
		}
		file.setLastModified(time);
	}

	public void clear() {
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
	}

	public void close() {
	}
}
