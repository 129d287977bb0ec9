/*
 * Creates download records and the files they point to, and gives the download code access to the
 * video table and the cached images. createDownload checks the URL and fetches the content length.
 * It then creates an empty file under the Video directory, saves the cover image and its small
 * version under the Image directory, and inserts a record that DownloadThread later loads and
 * updates through updateField. All storage goes through a VideoDao opened in the constructor.
 */
package com.zalnelix.phone.android.video.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.zalnelix.phone.android.tumor.adapters.BitmapDownloader;
import com.zalnelix.phone.android.video.model.DownloadResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class VideoManager {
	
	private static VideoManager instance = null;
	private Context context;
	private VideoDao dao;
	
	public static VideoManager getInstance(Context context){
		if (instance == null){
			return new VideoManager(context);
		}
		return instance;
	}
	
	private VideoManager(Context ctx){
		context = ctx;
		dao = VideoDao.create(ctx);
	}
	
	// result codes: 101 already exists, 102 success, 103 failed
	public DownloadResult createDownload(HashMap params) {
		
		// Every exit sets data to null except the success case, whose data is the map just
		// inserted.
		String url = (String)params.get("video_url");
		HashMap result = new HashMap();
		DownloadResult res = new DownloadResult();
		
		if (url == null || url.equals("")) {
			res.resultCode = 103;
			res.data = null;
			return res;
		}
		
		String contentLength = fetchContentLength(url);
		
		// getContentLength gives -1 when the length is unknown or above Integer.MAX_VALUE, so such
		// servers and files of 2 GiB or more are refused here, along with empty bodies and
		// connection errors.
		if (contentLength == null || contentLength.equals("") || contentLength.equals("error") || contentLength.equals("0") || contentLength.equals("-1")) {
			res.resultCode = 103;
			res.data = null;
			return res;
		}
		
		File dir = new File(Environment.getExternalStorageDirectory() + "/"
				+ context.getPackageName() + "/Video");
		
		if (!dir.exists()) {
			dir.mkdirs();
		}
		
		String fileName = null;
		
		// The 3gp test comes first, so a URL containing both 3gp and mp4 gets .3gp; a URL
		// containing neither fails with 103.
		if (((String)params.get("video_url")).contains("3gp")
				|| ((String)params.get("video_url")).contains("3GP")) {
			fileName = ((String)params.get("video_name"))+ ".3gp";;
		} else if (((String)params.get("video_url")).contains("mp4")
				|| ((String)params.get("video_url")).contains("MP4")) {
			fileName = ((String)params.get("video_name"))+ ".mp4";;
		}
		if (fileName == null) {
			res.resultCode = 103;
			res.data = null;
			return res;
		}
		File file = new File(dir, fileName);
		
		// Rejects names that resolve outside dir: a video_name of ../x gives a canonical path
		// outside the Video folder, so the call fails before any file is created.
		if (!isInsideDir(dir, file)) {
			res.resultCode = 103;
			res.data = null;
			return res;
		}
		
		// Any existing file with this name, even a partly downloaded one, blocks a second record.
		if (file.exists()) {
			res.resultCode = 101;
			res.data = null;
			return res;
		}
		
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			res.resultCode = 103;
			res.data = null;
			return res;
		}
		
		// Both the full image and its "_small.jpg" version must save, or the call fails; the empty
		// video file created above is then removed so a later call can add the video.
		if (!saveImage((String)params.get("img_url")) || !saveImage(((String)params.get("img_url")).replace(".jpg", "_small.jpg"))) {
			file.delete();
			res.resultCode = 103;
			res.data = null;
			return res;
		}
		
		result.put("id", (String)params.get("id"));
		result.put("video_name", (String)params.get("video_name"));
		result.put("chat_name", (String)params.get("chat_name"));
		result.put("author", (String)params.get("author"));
		result.put("times", (String)params.get("times"));
		result.put("address", dir + "/" + fileName);
		// 203 is the status of a freshly created record; end_pos and size both hold the full
		// length, so DownloadThread asks for the whole file starting at byte 0.
		result.put("is_completed", "203");
		result.put("start_pos", "0");
		result.put("end_pos", contentLength);
		result.put("complete_size", "0");
		result.put("size", contentLength);
		result.put("pdf_url", (String)params.get("pdf_url"));
		result.put("imgadd", (String)params.get("img_url"));
		result.put("smallimgadd", ((String)params.get("img_url")).replace(".jpg", "_small.jpg"));
		result.put("video_url", (String)params.get("video_url"));
		
		if (dao.insert(result)) {
			res.resultCode = 102;
			res.data = result;
			return res;
		} else {
			file.delete();
			res.resultCode = 103;
			res.data = null;
			return res;
		}
		
	}
	
	public ArrayList getVideoList() {
		ArrayList result = new ArrayList();
		ArrayList completed = new ArrayList();
		ArrayList unCompleted = new ArrayList();
		
		
		// Rows whose is_completed is the string false come first, then rows equal to ture; records
		// holding any other value are not listed.
		unCompleted = dao.queryByStatus("false");
		if (unCompleted != null && unCompleted.size() != 0) {
			result.addAll(unCompleted);
		}
		
		completed = dao.queryByStatus("ture");
		if (completed != null && completed.size() != 0) {
			result.addAll(completed);
		}
		
		return result;
	}

	public HashMap getVideo(String key) {
		return dao.queryById(key);
	}
	
	public boolean updateField(String key, String field, String value) {
		return dao.updateColumn(key, value, field);
	}

	/**
	 * name must be the flattened file name that saveImage produced; the image is decoded at full
	 * size in ARGB_8888, and the method returns null if the file is missing or cannot be read.
	 */
	public Bitmap loadImage(String name) {
		Bitmap b = null;
		File f = new File(getImageDir(), name);
		
		try {
			InputStream is = new FileInputStream(f);
			BitmapFactory.Options option = new BitmapFactory.Options();
			option.inSampleSize = 1;
			option.inJustDecodeBounds = false;
			option.inDither = false;
			option.inPreferredConfig = Bitmap.Config.ARGB_8888;

			b = BitmapFactory.decodeStream(is, null, option);
			is.close();
			return b;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public ArrayList getAllRecords() {
		ArrayList result = new ArrayList();
		
		result = dao.queryAll();
		// An empty table gives null, not an empty list.
		if (result == null || result.size() == 0) {
			return null;
		}
		
		return result;
	}

	public File getImageDir() {
		File dir = new File(Environment.getExternalStorageDirectory() + "/"
				+ context.getPackageName() + "/Image");
		// Created on each call if absent; the directory is returned even if mkdirs fails.
		dir.mkdirs();
		return dir;
	}

	public Boolean saveImage(String url) {
		Bitmap b = BitmapDownloader.downloadBitmap(url, 1);
		if (b == null)
			return false;

		// image name
		String name = url.replace(":", "");
		name = name.replace("/", "");

		File f = new File(getImageDir(), name);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(f);
			// The bitmap is re-encoded as JPEG at quality 100 whatever its source format.
			b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return true;
	}

	public boolean deleteVideo(String key) {
		return dao.deleteById(key);
	}
	
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String path = file.getCanonicalPath();
			// The trailing separator keeps a sibling such as Video2 from passing as inside Video.
			return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	
	public String fetchContentLength(String url) {
		
		URL videoUrl;
		HttpURLConnection connection = null;
		int contentLength = -1;
		
		try {
			videoUrl = new URL(url);
			connection = (HttpURLConnection) videoUrl.openConnection();
			connection.setConnectTimeout(5000);
			// Reads Content-Length from the response headers without reading the body; returns it
			// as text, or error on an IOException.
			connection.setRequestMethod("GET");
			
			contentLength = connection.getContentLength();
			
			return String.valueOf(contentLength);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return "error";
	}

}
